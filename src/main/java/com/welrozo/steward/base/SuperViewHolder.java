/*
 * ViewHolder that finds each child view by id once and remembers it, so repeated binds of a
 * recycled row skip findViewById.
 */
package com.welrozo.steward.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 缓存子控件的 ViewHolder
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked, so a wrong declared type fails with ClassCastException at the
        // caller's assignment. An id that is not found caches null and is looked up again on the
        // next call.
        return (V) view;
    }
}
