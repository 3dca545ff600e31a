/*
 * Reports a click on a view inside a list item, passing that view's id, the item position and the
 * item.
 */
package com.welrozo.steward.listener;

/**
 * item里子控件的点击
 */
public interface OnItemChildClickListener {
    void onChildItemClick(int viewId, int position, Object item);
}
