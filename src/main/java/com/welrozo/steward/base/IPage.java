/*
 * Abstract page source that PageWrapper drives. It stores only the page size, and a change through
 * setPageSize applies from the next load call.
 */
package com.welrozo.steward.base;

/**
 * 分页加载：PageWrapper 以页码（从1开始）和每页条数调用 load，每页条数默认10
 */
public abstract class IPage {

    public static final int DEFAULT_PAGE_SIZE = 10;

    private int pageSize = DEFAULT_PAGE_SIZE;

    public abstract void load(int pageNum, int pageSize);

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }
}
