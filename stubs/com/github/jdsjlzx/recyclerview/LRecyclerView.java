// Stand-in for LRecyclerView's com.github.jdsjlzx.recyclerview.LRecyclerView (only what this app uses): a RecyclerView
// with pull-to-refresh (a pull down at the top, or forceToRefresh()) and load-more (when the last item shows while
// scrolling), working on an LRecyclerViewAdapter.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private LRecyclerViewAdapter mWrapAdapter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;

    private final TextView mRefreshHeader;
    private final TextView mFootView;
    private final int mTriggerHeight;
    private float mLastY;
    private int mPulled;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTriggerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mRefreshHeader = makeRow(context);
        mFootView = makeRow(context);
    }

    private static TextView makeRow(Context context) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return row;
    }

    private static void showRow(TextView row, int height, String text) {
        row.setText(text);
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            row.setLayoutParams(lp);
        }
    }

    /** adapter must be an LRecyclerViewAdapter. */
    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = (LRecyclerViewAdapter) adapter;
        mWrapAdapter.setRefreshHeader(mRefreshHeader);
        mWrapAdapter.setLoadMoreFooter(mLoadMoreEnabled ? mFootView : null);
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (mWrapAdapter != null) {
            mWrapAdapter.adjustSpanSize(this);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** false also takes the load-more footer away. */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.setLoadMoreFooter(enabled ? mFootView : null);
        }
    }

    /** true: the footer says there is no more and load-more stops until setNoMore(false). */
    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        updateFooter();
    }

    /** Shows the refresh header and calls onRefresh() at once. */
    public void forceToRefresh() {
        mLoadingData = false;
        mRefreshing = true;
        showRow(mRefreshHeader, ViewGroup.LayoutParams.WRAP_CONTENT, "正在刷新...");
        updateFooter();
        scrollToPosition(0);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /** Ends a refresh or a load-more. */
    public void refreshComplete(int pageSize) {
        mRefreshing = false;
        mLoadingData = false;
        showRow(mRefreshHeader, 0, "");
        updateFooter();
    }

    private void updateFooter() {
        if (mNoMore && !mRefreshing) {
            showRow(mFootView, ViewGroup.LayoutParams.WRAP_CONTENT, "没有更多了");
        } else if (mLoadingData) {
            showRow(mFootView, ViewGroup.LayoutParams.WRAP_CONTENT, "正在加载...");
        } else {
            showRow(mFootView, 0, "");
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mRefreshing || mLoadingData || mNoMore
                || mWrapAdapter == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int lastItem = lm.getItemCount() - 2; // the one before the load-more footer
        if (lm.getChildCount() > 0 && lm.findLastVisibleItemPosition() >= lastItem && canScrollVertically(-1)) {
            mLoadingData = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    /** The header (position 0) shows at the top; canScrollVertically(-1) can't tell while the header has no height. */
    private boolean atTop() {
        return getChildCount() == 0 || getChildAdapterPosition(getChildAt(0)) == 0 && getChildAt(0).getTop() >= 0;
    }

    /** Pull down while at the top: the header follows the finger; released past the trigger height it refreshes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mPullRefreshEnabled && !mRefreshing && mWrapAdapter != null && atTop()
                        && (dy > 0 || mPulled > 0)) {
                    mPulled = Math.max(0, mPulled + (int) (dy / 2));
                    showRow(mRefreshHeader, mPulled, mPulled >= mTriggerHeight ? "释放立即刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulled >= mTriggerHeight && !mRefreshing) {
                    forceToRefresh();
                } else if (!mRefreshing && mPulled > 0) {
                    showRow(mRefreshHeader, 0, "");
                }
                mPulled = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
