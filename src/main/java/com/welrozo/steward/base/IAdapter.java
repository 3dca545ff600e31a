package com.welrozo.steward.base;

import java.util.List;

/**
 * 分页结果回调
 */
public interface IAdapter<T> {

    /**
     * 第一页（刷新）的数据
     */
    void setDataSource(List<T> list, boolean hasMore);

    /**
     * 加载更多的数据
     */
    void loadMoreFinish(List<T> list, boolean hasMore);
}
