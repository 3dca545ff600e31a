package com.welrozo.steward.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * The project's list view: an LRecyclerView with a shorter way to end a refresh or a load.
 */
public class MyLRecyclerView extends LRecyclerView {

    /** Rows per page when the caller does not say (the paged lists ask for 10). */
    private static final int PAGE_SIZE = 10;

    public MyLRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends the running pull-to-refresh or load-more.
     */
    public void refreshFinish() {
        refreshComplete(PAGE_SIZE);
    }

    public void refreshFinish(int pageSize) {
        refreshComplete(pageSize);
    }
}
