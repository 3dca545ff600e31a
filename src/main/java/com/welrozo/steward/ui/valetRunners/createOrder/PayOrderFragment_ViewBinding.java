/*
 * Binds the payment screen's views onto a PayOrderFragment and wires its click handlers. The
 * constructor finds each required view in the inflated source view, casts it and stores it in the
 * fragment's field. Seven clickable views also get a debouncing listener that forwards to the
 * single target.onViewClicked, and this class keeps its own reference to each of those seven.
 * unbind undoes both steps. It must be called at most once per binding, because a second call
 * finds target already null and throws.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class PayOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects that the bindings
   * were already cleared.
   */
  private PayOrderFragment target;

  /**
   * The seven fields ending in View keep the clickable views so that unbind can remove their
   * listeners after the fragment's own fields have been set to null.
   */
  private View backBtnView;
  private View gatheringBtnView;
  private View lookDetailView;
  private View balanceUsableLayoutView;
  private View couponsLayoutView;
  private View upayLayoutView;
  private View checkBalanceLayoutView;

  /**
   * The quoted strings are used only in butterknife's error message. A missing id, or a view of
   * the wrong type, makes construction throw instead of leaving a field null.
   */
  @UiThread
  public PayOrderFragment_ViewBinding(final PayOrderFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, find then cast, because the same raw View is needed for both
    // the typed fragment field and the listener. Views without a handler use the one-step
    // findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Every listener calls the same onViewClicked, so the fragment must tell the views apart by
    // the passed view's id. Butterknife's debouncing drops further clicks until the first one has
    // been handled, so a double tap delivers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no listener, so unbind only has to null the matching field and has nothing
    // to detach.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // The layout id storge_go_btn differs from the field name gatheringBtn. Renaming either one
    // means changing both the id and the field string here.
    view = Utils.findRequiredView(source, R.id.storge_go_btn, "field 'gatheringBtn' and method 'onViewClicked'");
    target.gatheringBtn = Utils.castView(view, R.id.storge_go_btn, "field 'gatheringBtn'", Button.class);
    gatheringBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enabledCheckBox = Utils.findRequiredViewAsType(source, R.id.enabled_checkBox, "field 'enabledCheckBox'", AppCompatCheckBox.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.carriage = Utils.findRequiredViewAsType(source, R.id.carriage, "field 'carriage'", TextView.class);
    target.payablePrice = Utils.findRequiredViewAsType(source, R.id.payablePrice, "field 'payablePrice'", TextView.class);
    target.couponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'couponAmt'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.shouldPrice = Utils.findRequiredViewAsType(source, R.id.should_price, "field 'shouldPrice'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_detail, "field 'lookDetail' and method 'onViewClicked'");
    target.lookDetail = Utils.castView(view, R.id.look_detail, "field 'lookDetail'", TextView.class);
    lookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payRatio = Utils.findRequiredViewAsType(source, R.id.payRatio, "field 'payRatio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_usable_layout, "field 'balanceUsableLayout' and method 'onViewClicked'");
    target.balanceUsableLayout = Utils.castView(view, R.id.balance_usable_layout, "field 'balanceUsableLayout'", FrameLayout.class);
    balanceUsableLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payImage = Utils.findRequiredViewAsType(source, R.id.pay_image, "field 'payImage'", ImageView.class);
    // textView10 and textView11 are bound by their raw layout ids. Their names say nothing about
    // the content they show.
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupons_layout, "field 'couponsLayout' and method 'onViewClicked'");
    target.couponsLayout = Utils.castView(view, R.id.coupons_layout, "field 'couponsLayout'", LinearLayout.class);
    couponsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceUsableTv = Utils.findRequiredViewAsType(source, R.id.balance_usable_tv, "field 'balanceUsableTv'", TextView.class);
    target.balancePay = Utils.findRequiredViewAsType(source, R.id.balance_pay, "field 'balancePay'", TextView.class);
    target.upayCardTv = Utils.findRequiredViewAsType(source, R.id.upay_card_tv, "field 'upayCardTv'", TextView.class);
    target.upayTvBalance = Utils.findRequiredViewAsType(source, R.id.upay_tv_balance, "field 'upayTvBalance'", TextView.class);
    target.balanceTwo = Utils.findRequiredViewAsType(source, R.id.balance_two, "field 'balanceTwo'", TextView.class);
    target.selectPayMode = Utils.findRequiredViewAsType(source, R.id.select_pay_mode, "field 'selectPayMode'", TextView.class);
    target.payImageTwo = Utils.findRequiredViewAsType(source, R.id.pay_image_two, "field 'payImageTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upay_layout, "field 'upayLayout' and method 'onViewClicked'");
    target.upayLayout = Utils.castView(view, R.id.upay_layout, "field 'upayLayout'", FrameLayout.class);
    upayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTypeLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_layout, "field 'payTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_balance_layout, "field 'checkBalanceLayout' and method 'onViewClicked'");
    target.checkBalanceLayout = Utils.castView(view, R.id.check_balance_layout, "field 'checkBalanceLayout'", LinearLayout.class);
    checkBalanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is stored as a plain View with no cast, so any view type in the layout is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared first. Any later unbind call then
    // throws at the null check, even if an exception interrupts the clearing below.
    PayOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding references to views after its view
    // hierarchy is destroyed.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.gatheringBtn = null;
    target.enabledCheckBox = null;
    target.checkBox = null;
    target.namePhone = null;
    target.orderNo = null;
    target.business = null;
    target.orderPrice = null;
    target.carriage = null;
    target.payablePrice = null;
    target.couponAmt = null;
    target.balance = null;
    target.shouldPrice = null;
    target.payState = null;
    target.lookDetail = null;
    target.payRatio = null;
    target.balanceUsableLayout = null;
    target.payImage = null;
    target.textView10 = null;
    target.textView11 = null;
    target.couponsLayout = null;
    target.balanceUsableTv = null;
    target.balancePay = null;
    target.upayCardTv = null;
    target.upayTvBalance = null;
    target.balanceTwo = null;
    target.selectPayMode = null;
    target.payImageTwo = null;
    target.upayLayout = null;
    target.payTypeLayout = null;
    target.checkBalanceLayout = null;
    target.line = null;

    // Listeners are detached through this class's retained references, because the fragment's
    // fields were nulled above. Each anonymous listener captures target, so detaching it also
    // releases the fragment from those views.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    gatheringBtnView.setOnClickListener(null);
    gatheringBtnView = null;
    lookDetailView.setOnClickListener(null);
    lookDetailView = null;
    balanceUsableLayoutView.setOnClickListener(null);
    balanceUsableLayoutView = null;
    couponsLayoutView.setOnClickListener(null);
    couponsLayoutView = null;
    upayLayoutView.setOnClickListener(null);
    upayLayoutView = null;
    checkBalanceLayoutView.setOnClickListener(null);
    checkBalanceLayoutView = null;
  }
}
