/*
 * Finds the line view and the recycler view by id in the inflated layout and stores them in the
 * fragment's fields, failing if either is missing or the recycler has the wrong type. unbind sets
 * both back to null.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.MyLRecyclerView;

public class shoppListFragmentChild_ViewBinding implements Unbinder {
  private shoppListFragmentChild target;

  @UiThread
  public shoppListFragmentChild_ViewBinding(shoppListFragmentChild target, View source) {
    this.target = target;

    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerViews = Utils.findRequiredViewAsType(source, R.id.recycler_views, "field 'recyclerViews'", MyLRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    shoppListFragmentChild target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.recyclerViews = null;
  }
}
