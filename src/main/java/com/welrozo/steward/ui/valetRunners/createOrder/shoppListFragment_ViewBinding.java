/*
 * Finds the tag flow layout and the frame container by id and stores them in the fragment's
 * fields, failing if either view is missing or of another type. unbind nulls both fields and drops
 * the reference to the fragment.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.TagFlowLayout;

public class shoppListFragment_ViewBinding implements Unbinder {
  private shoppListFragment target;

  @UiThread
  public shoppListFragment_ViewBinding(shoppListFragment target, View source) {
    this.target = target;

    target.idTagflowlayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'idTagflowlayout'", TagFlowLayout.class);
    target.fraContent = Utils.findRequiredViewAsType(source, R.id.fra_content, "field 'fraContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    shoppListFragment target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTagflowlayout = null;
    target.fraContent = null;
  }
}
