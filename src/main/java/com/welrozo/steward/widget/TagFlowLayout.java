package com.welrozo.steward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter with single selection: tapping a tag selects it and
 * clears the other, tapping the selected tag clears it. A selected tag view is setSelected(true),
 * so its background can use state_selected.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mTagAdapter;
    private OnSelectListener mOnSelectListener;
    private final Set<Integer> mSelected = new HashSet<>();
    private final TagAdapter.OnDataChangedListener mOnDataChangedListener = new TagAdapter.OnDataChangedListener() {
        @Override
        public void onChanged() {
            changeAdapter();
        }
    };

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(mOnDataChangedListener);
        changeAdapter();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    /** The selected positions, as a copy. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelected);
    }

    /** Rebuilds the tag views from the adapter, selecting the adapter's selected positions. */
    private void changeAdapter() {
        removeAllViews();
        mSelected.clear();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            if (mTagAdapter.getSelectedPositions().contains(i)) {
                tagView.setSelected(true);
                mSelected.add(i);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
    }

    private void onTagClick(int position) {
        if (mSelected.contains(position)) {
            mSelected.remove(position);
            getChildAt(position).setSelected(false);
        } else {
            for (Integer selected : mSelected) {
                getChildAt(selected).setSelected(false);
            }
            mSelected.clear();
            mSelected.add(position);
            getChildAt(position).setSelected(true);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
    }
}
