/*
 * Connects HomeFragment's annotated fields to views in the inflated layout and detaches them
 * again. The constructor looks up each required view by id, stores it in the fragment, and routes
 * the message button's clicks to onViewClicked. unbind clears those fields and removes the click
 * listener.
 */
package com.welrozo.steward.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.MyLRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View rightMsgView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.leftBarBtn = Utils.findRequiredViewAsType(source, R.id.left_bar_btn, "field 'leftBarBtn'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_views, "field 'recyclerView'", MyLRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_msg_btn, "field 'rightMsgBtn' and method 'onViewClicked'");
    target.rightMsgBtn = Utils.castView(view, R.id.right_msg_btn, "field 'rightMsgBtn'", ImageView.class);
    rightMsgView = view;
    // The debouncing listener filters rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgCount = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'msgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBarBtn = null;
    target.recyclerView = null;
    target.title = null;
    target.rightMsgBtn = null;
    target.msgCount = null;

    rightMsgView.setOnClickListener(null);
    rightMsgView = null;
  }
}
