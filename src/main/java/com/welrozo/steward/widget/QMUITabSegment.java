/*
 * Shows one equal-width TextView per Tab and keeps a selected index that sets the text colours and
 * places the underline. mTabs and the child views stay paired by position: addTab appends to both,
 * and notifyDataChanged reads child i for tab i. With a ViewPager attached, a tap moves the pager
 * and the pager's page callback selects the tab; without one, a tap selects the tab directly. The
 * colour setters, addTab and selectTab all repaint through notifyDataChanged, while updateTabText
 * waits for the next call.
 */
package com.welrozo.steward.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide text tabs kept in step with a ViewPager. The selected tab takes the
 * selected colour and is underlined.
 */
public class QMUITabSegment extends LinearLayout {

    public static class Tab {

        private String text;

        public Tab(String text) {
            this.text = text;
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private int mNormalColor = Color.BLACK;
    private int mSelectedColor = Color.BLUE;
    private int mSelectedIndex;
    private ViewPager mViewPager;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout with no background skips onDraw, so without this the underline would
        // never be drawn.
        setWillNotDraw(false);
        // 2dp in pixels, truncated; for example, density 3.0 gives 6 px.
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        notifyDataChanged();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        notifyDataChanged();
    }

    public void addTab(Tab tab) {
        mTabs.add(tab);
        // The click listener captures this index, which equals the child index because addView
        // appends.
        final int index = mTabs.size() - 1;
        TextView tabView = new TextView(getContext());
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // With a pager, the path is pager, then onPageSelected, then selectTab, so the page and
        // the tab change together.
        tabView.setOnClickListener(v -> {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(index);
            } else {
                selectTab(index);
            }
        });
        // A width of 0 with weight 1 gives every tab an equal share of the row.
        addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        notifyDataChanged();
    }

    /** Changes the text kept for a tab; notifyDataChanged() shows it. */
    public void updateTabText(int index, String text) {
        mTabs.get(index).text = text;
    }

    /** Shows the tabs' current texts and colours. */
    public void notifyDataChanged() {
        for (int i = 0; i < mTabs.size(); i++) {
            // Assumes the first mTabs.size() children are the tab TextViews, in tab order.
            TextView tabView = (TextView) getChildAt(i);
            tabView.setText(mTabs.get(i).text);
            tabView.setTextColor(i == mSelectedIndex ? mSelectedColor : mNormalColor);
        }
        invalidate();
    }

    /**
     * Follows the pager's page and moves the pager on a tab tap. With useAdapterTitle the tabs
     * are replaced by the adapter's page titles; otherwise the added tabs stay.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        if (useAdapterTitle) {
            // Tabs and views are cleared together so they stay paired while the adapter's titles
            // rebuild them; a null title becomes an empty tab.
            mTabs.clear();
            removeAllViews();
            PagerAdapter adapter = viewPager.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                addTab(new Tab(title == null ? "" : title.toString()));
            }
        }
        // The listener is added, not set, so the pager keeps any listeners it already has.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected fires only on a change, so the pager's current page is applied once here.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int index) {
        mSelectedIndex = index;
        notifyDataChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt gives null for an index with no child, such as before any tab is added, and
        // then no underline is drawn.
        View selected = getChildAt(mSelectedIndex);
        if (selected != null) {
            mIndicatorPaint.setColor(mSelectedColor);
            // The strip spans the selected child's left to right edges across the bottom
            // mIndicatorHeight pixels.
            canvas.drawRect(selected.getLeft(), getHeight() - mIndicatorHeight, selected.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
