/*
 * Joins a page source to a list. The page number moves forward only when a result arrives through
 * addDataSource. A failed request therefore leaves mCurrentPage unchanged, and the next
 * loadPage(false) asks for the same page again.
 */
package com.welrozo.steward.base;

import java.util.List;

/**
 * 分页封装：loadPage(true) 从第1页重新加载，loadPage(false) 加载下一页；
 * addDataSource 收到结果后，第1页交给 setDataSource，其余交给 loadMoreFinish，
 * 是否还有更多 = 当前页 < 总页数
 */
public class PageWrapper<T> {

    private IAdapter<T> mAdapter;
    private IPage mPage;
    /**
     * 已加载的页码，0 表示还没有数据
     */
    private int mCurrentPage = 0;
    /**
     * 最近一次请求的页码
     */
    private int mRequestPage = 1;

    public PageWrapper(IAdapter<T> adapter, IPage page) {
        mAdapter = adapter;
        mPage = page;
    }

    public void loadPage(boolean refresh) {
        mRequestPage = refresh ? 1 : mCurrentPage + 1;
        mPage.load(mRequestPage, mPage.getPageSize());
    }

    public void addDataSource(List<T> list, int pages) {
        mCurrentPage = mRequestPage;
        // Example: pages 3 after loading page 2 gives hasMore true, page 3 of 3 gives false, and
        // pages 0 gives false.
        boolean hasMore = mCurrentPage < pages;
        if (mCurrentPage == 1) {
            mAdapter.setDataSource(list, hasMore);
        } else {
            mAdapter.loadMoreFinish(list, hasMore);
        }
    }
}
