/*
 * Binds OrderInfoDialogFragment's annotated fields to views in its order-info layout and routes
 * the close image to the fragment's onViewClicked through a debouncing listener. Every other view
 * is a plain display field looked up and cast by id. unbind nulls all the fields and detaches the
 * close listener. It is single-use: clearing target on the first call makes a repeat call throw.
 */
package com.welrozo.steward.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class OrderInfoDialogFragment_ViewBinding implements Unbinder {
  private OrderInfoDialogFragment target;

  /**
   * The close image is held here as well so its listener can be detached after the fragment's
   * field is nulled.
   */
  private View closeImageView;

  @UiThread
  public OrderInfoDialogFragment_ViewBinding(final OrderInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.close_image, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = Utils.castView(view, R.id.close_image, "field 'closeImage'", ImageView.class);
    closeImageView = view;
    // Debouncing drops repeat taps until the current click has been handled, so dismiss runs once
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each display view is looked up and cast in one call, which throws if the id is missing or
    // the view has another class.
    target.leftOrder = Utils.findRequiredViewAsType(source, R.id.left_order, "field 'leftOrder'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.patState = Utils.findRequiredViewAsType(source, R.id.patState, "field 'patState'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.createCnt = Utils.findRequiredViewAsType(source, R.id.createCnt, "field 'createCnt'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoDialogFragment target = this.target;
    // Nulling target first turns any later unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImage = null;
    target.leftOrder = null;
    target.orderNo = null;
    target.patState = null;
    target.statusText = null;
    target.createCnt = null;
    target.createTime = null;
    target.priority = null;
    target.name = null;
    target.phone = null;
    target.cardNo = null;
    target.cardName = null;
    target.balance = null;

    // Clearing the listener stops the close image from calling into a fragment whose views have
    // been released.
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
