// Stand-in for LRecyclerView's com.github.jdsjlzx.interfaces.OnItemClickListener.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position indexes the inner adapter (headers not counted). */
    void onItemClick(View view, int position);
}
