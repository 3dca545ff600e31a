/*
 * Page-shaped response. Subclasses pass themselves as T, so getData() gives an object whose total,
 * pages and list describe one page of L items.
 */
package com.welrozo.steward.bean;

import java.util.List;

/**
 * 分页数据：data 含总数、页数和本页列表
 */
public class BasePageBean<T, L> extends BaseBean<T> {

    private int total;
    private int pages;
    private List<L> list;

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public List<L> getList() {
        return list;
    }
}
