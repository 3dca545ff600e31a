/*
 * Callback that reports only the position of a clicked list item.
 */
package com.welrozo.steward.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
