/*
 * Binds AmountDetailDialogFragment's annotated fields to views in its inflated layout and routes
 * both close controls to the fragment's onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type, assigns it to the fragment and attaches a debouncing listener to
 * each clickable view. unbind reverses this by nulling every field and detaching both listeners.
 * The binder is single-use: clearing target on the first unbind makes a second call throw.
 */
package com.welrozo.steward.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class AmountDetailDialogFragment_ViewBinding implements Unbinder {
  private AmountDetailDialogFragment target;

  /**
   * Kept here, separate from the fragment's fields, so unbind can still detach the listeners after
   * it has nulled those fields.
   */
  private View closeBtnView;
  private View closeBtn1View;

  @UiThread
  public AmountDetailDialogFragment_ViewBinding(final AmountDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no stored reference here because they get no listener to detach.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.orderPrice_tv, "field 'orderPriceTv'", TextView.class);
    target.takeCarriageTv = Utils.findRequiredViewAsType(source, R.id.takeCarriage_tv, "field 'takeCarriageTv'", TextView.class);
    target.sendCarriageTv = Utils.findRequiredViewAsType(source, R.id.sendCarriage_tv, "field 'sendCarriageTv'", TextView.class);
    target.modifyPriceTv = Utils.findRequiredViewAsType(source, R.id.modifyPrice_tv, "field 'modifyPriceTv'", TextView.class);
    target.modifyPriceLayout = Utils.findRequiredViewAsType(source, R.id.modifyPrice_layout, "field 'modifyPriceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn1, "field 'closeBtn1' and method 'onViewClicked'");
    target.closeBtn1 = Utils.castView(view, R.id.close_btn1, "field 'closeBtn1'", Button.class);
    closeBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountDetailDialogFragment target = this.target;
    // Reading target and then nulling it makes unbind usable once; a repeat call fails fast
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.orderPriceTv = null;
    target.takeCarriageTv = null;
    target.sendCarriageTv = null;
    target.modifyPriceTv = null;
    target.modifyPriceLayout = null;
    target.closeBtn1 = null;

    // Detaching the listeners stops the views from calling back into the fragment after the
    // binding is released.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    closeBtn1View.setOnClickListener(null);
    closeBtn1View = null;
  }
}
