/*
 * Fills the four annotated TextView fields of a ClothingListAdapter from a source view, and clears
 * them again on unbind.
 */
package com.welrozo.steward.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class ClothingListAdapter_ViewBinding implements Unbinder {
  private ClothingListAdapter target;

  @UiThread
  public ClothingListAdapter_ViewBinding(ClothingListAdapter target, View source) {
    this.target = target;

    // Each lookup is a required one by id and expected type. The field name is passed along for
    // the error message raised when the view is missing or of another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cnt = Utils.findRequiredViewAsType(source, R.id.cnt, "field 'cnt'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothingListAdapter target = this.target;
    // Unbinding a second time throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.cnt = null;
    target.totalPrice = null;
    target.price = null;
  }
}
