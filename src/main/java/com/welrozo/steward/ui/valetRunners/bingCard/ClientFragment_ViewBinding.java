/*
 * Connects ClientFragment's annotated fields and click handler to the views of its inflated
 * layout. The constructor finds each view by id, casts it to the field's type and assigns it, then
 * wires the back and bind buttons to onViewClicked. unbind later reverses all of this and may run
 * only once.
 */
package com.welrozo.steward.ui.valetRunners.bingCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.ShapedImageView;
import com.welrozo.steward.widget.StateButton;

public class ClientFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ClientFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View backBtnView;

  private View bingBtnView;

  @UiThread
  public ClientFragment_ViewBinding(final ClientFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the fragment's
    // handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler need no separate view reference, so lookup and cast happen in
    // one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardDiscountName = Utils.findRequiredViewAsType(source, R.id.cardDiscountName, "field 'cardDiscountName'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.attr, "field 'attr'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.headimgPath = Utils.findRequiredViewAsType(source, R.id.headimgPath, "field 'headimgPath'", ShapedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.useBalance = Utils.findRequiredViewAsType(source, R.id.use_balance, "field 'useBalance'", TextView.class);
    target.useCardNo = Utils.findRequiredViewAsType(source, R.id.use_cardNo, "field 'useCardNo'", TextView.class);
    target.useCardLevel = Utils.findRequiredViewAsType(source, R.id.use_cardLevel, "field 'useCardLevel'", TextView.class);
    target.useCardstate = Utils.findRequiredViewAsType(source, R.id.use_cardstate, "field 'useCardstate'", TextView.class);
    // The bind button is both a field and a click source, so it is handled like the back button.
    view = Utils.findRequiredView(source, R.id.bing_btn, "field 'bingBtn' and method 'onViewClicked'");
    target.bingBtn = Utils.castView(view, R.id.bing_btn, "field 'bingBtn'", StateButton.class);
    bingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once, after the fragment's view is gone; ClientFragment calls it in
   * onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClientFragment target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.cardName = null;
    target.cardDiscountName = null;
    target.attr = null;
    target.cardNo = null;
    target.balance = null;
    target.headimgPath = null;
    target.name = null;
    target.phone = null;
    target.useBalance = null;
    target.useCardNo = null;
    target.useCardLevel = null;
    target.useCardstate = null;
    target.bingBtn = null;

    // Removing the listeners drops the views' references back to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    bingBtnView.setOnClickListener(null);
    bingBtnView = null;
  }
}
