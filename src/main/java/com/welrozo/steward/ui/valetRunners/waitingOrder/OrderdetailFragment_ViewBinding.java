/*
 * Wires an order-detail fragment to its layout. The constructor looks up each required view in the
 * given root and stores it on the fragment's fields. Clicks from ten views all go to one handler,
 * onViewClicked, which tells them apart by the clicked view. Each clickable view is also kept in a
 * private field here so unbind can later detach its listener. The constructor runs on the UI
 * thread once the layout exists, and unbind may run only once afterwards; a second call throws
 * because the target reference is cleared first.
 */
package com.welrozo.steward.ui.valetRunners.waitingOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.StateButton;

public class OrderdetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private OrderdetailFragment target;

  /**
   * Views that received a click listener, kept so unbind can remove each listener even after the
   * fragment's own fields are nulled; callPhoneLayoutView has no matching fragment field at all.
   */
  private View backBtnView;
  private View computeCountView;
  private View computePiceView;
  private View receiptBtnView;
  private View gatherBtnView;
  private View signinBtnView;
  private View preciseComputeBtnView;
  private View transNoBtnView;
  private View isEnableStockInBtnView;
  private View callPhoneLayoutView;

  @UiThread
  public OrderdetailFragment_ViewBinding(final OrderdetailFragment target, View source) {
    this.target = target;

    // Reused slot for views that need both a cast and a listener, so the same found view is both
    // stored on the fragment and wired for clicks.
    View view;
    // findRequiredView throws an exception naming this description string when the id is absent
    // from source, so a layout missing any of these ids fails here rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a mismatch using the field
    // description instead of a bare ClassCastException.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // processed, so a double tap does not run the handler twice; every clickable view here
    // forwards to the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that only need a reference use findRequiredViewAsType, which does the lookup and the
    // typed cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.storgeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storge_recycler_view, "field 'storgeRecyclerView'", RecyclerView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.unTotalLayout = Utils.findRequiredViewAsType(source, R.id.un_total_layout, "field 'unTotalLayout'", LinearLayout.class);
    target.takeSendPrice = Utils.findRequiredViewAsType(source, R.id.takeSend_price, "field 'takeSendPrice'", TextView.class);
    target.userRemark = Utils.findRequiredViewAsType(source, R.id.userRemark, "field 'userRemark'", TextView.class);
    target.payStateHite = Utils.findRequiredViewAsType(source, R.id.pay_state_hite, "field 'payStateHite'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    // The field PaymentPrice starts with a capital letter like its id, and the description string
    // repeats that exact name.
    target.PaymentPrice = Utils.findRequiredViewAsType(source, R.id.PaymentPrice, "field 'PaymentPrice'", TextView.class);
    // The two compute views are plain TextViews but still take clicks, routed the same way as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.compute_count, "field 'computeCount' and method 'onViewClicked'");
    target.computeCount = Utils.castView(view, R.id.compute_count, "field 'computeCount'", TextView.class);
    computeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.compute_pice, "field 'computePice' and method 'onViewClicked'");
    target.computePice = Utils.castView(view, R.id.compute_pice, "field 'computePice'", TextView.class);
    computePiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shouldPrice = Utils.findRequiredViewAsType(source, R.id.should_price, "field 'shouldPrice'", TextView.class);
    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recycler_view, "field 'payRecyclerView'", RecyclerView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // computeTop, computeBottom and bottomLine are kept as untyped View, so any widget class with
    // these ids is accepted.
    target.computeTop = Utils.findRequiredView(source, R.id.compute_top, "field 'computeTop'");
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.computeBottom = Utils.findRequiredView(source, R.id.compute_bottom, "field 'computeBottom'");
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.couponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'couponAmt'", TextView.class);
    // receiptBtn is a TextView used as a button; its clicks reach the same shared handler.
    view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onViewClicked'");
    target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
    receiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.computeLayout = Utils.findRequiredViewAsType(source, R.id.compute_layout, "field 'computeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gather_btn, "field 'gatherBtn' and method 'onViewClicked'");
    // StateButton is the project's own widget; the cast fails if the layout declares a different
    // class for this id.
    target.gatherBtn = Utils.castView(view, R.id.gather_btn, "field 'gatherBtn'", StateButton.class);
    gatherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_btn, "field 'signinBtn' and method 'onViewClicked'");
    target.signinBtn = Utils.castView(view, R.id.signin_btn, "field 'signinBtn'", StateButton.class);
    signinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gatherBtnLayout = Utils.findRequiredViewAsType(source, R.id.gather_btn_layout, "field 'gatherBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.precise_compute_btn, "field 'preciseComputeBtn' and method 'onViewClicked'");
    target.preciseComputeBtn = Utils.castView(view, R.id.precise_compute_btn, "field 'preciseComputeBtn'", StateButton.class);
    preciseComputeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.enterStrongTxt = Utils.findRequiredViewAsType(source, R.id.enter_strong_txt, "field 'enterStrongTxt'", TextView.class);
    target.createOrderTxt = Utils.findRequiredViewAsType(source, R.id.create_order_txt, "field 'createOrderTxt'", TextView.class);
    target.transNo = Utils.findRequiredViewAsType(source, R.id.transNo, "field 'transNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transNo_btn, "field 'transNoBtn' and method 'onViewClicked'");
    target.transNoBtn = Utils.castView(view, R.id.transNo_btn, "field 'transNoBtn'", StateButton.class);
    transNoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // The field takeNametxt is bound to the id takeName; the names differ, so renaming either side
    // must keep this pairing.
    target.takeNametxt = Utils.findRequiredViewAsType(source, R.id.takeName, "field 'takeNametxt'", TextView.class);
    target.takeAddress = Utils.findRequiredViewAsType(source, R.id.takeAddress, "field 'takeAddress'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.isEnableStockIn_btn, "field 'isEnableStockInBtn' and method 'onViewClicked'");
    target.isEnableStockInBtn = Utils.castView(view, R.id.isEnableStockIn_btn, "field 'isEnableStockInBtn'", StateButton.class);
    isEnableStockInBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // callPhoneImage is only stored, with no listener; taps are handled on call_phone_layout
    // below.
    target.callPhoneImage = Utils.findRequiredViewAsType(source, R.id.call_phone_image, "field 'callPhoneImage'", ImageView.class);
    // Bound for its click only: no fragment field receives this view, so the private field is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.call_phone_layout, "method 'onViewClicked'");
    callPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing, so the rest of the method can still reach the fragment.
    OrderdetailFragment target = this.target;
    // A second unbind finds the target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a retry reports the bindings
    // as already cleared.
    this.target = null;

    // Nulling every view field lets the fragment drop its references to the layout while the
    // fragment object lives on; code that reads these fields after unbind gets null.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.orderNo = null;
    target.business = null;
    target.recyclerView = null;
    target.storgeRecyclerView = null;
    target.totalAmount = null;
    target.unTotalLayout = null;
    target.takeSendPrice = null;
    target.userRemark = null;
    target.payStateHite = null;
    target.payState = null;
    target.PaymentPrice = null;
    target.computeCount = null;
    target.computePice = null;
    target.shouldPrice = null;
    target.payRecyclerView = null;
    target.payLayout = null;
    target.scrollView = null;
    target.computeTop = null;
    target.textView2 = null;
    target.computeBottom = null;
    target.textView6 = null;
    target.couponAmt = null;
    target.receiptBtn = null;
    target.computeLayout = null;
    target.gatherBtn = null;
    target.signinBtn = null;
    target.gatherBtnLayout = null;
    target.preciseComputeBtn = null;
    target.enterStrongTxt = null;
    target.createOrderTxt = null;
    target.transNo = null;
    target.transNoBtn = null;
    target.bottomLayout = null;
    target.bottomLine = null;
    target.takeNametxt = null;
    target.takeAddress = null;
    target.textView8 = null;
    target.isEnableStockInBtn = null;
    target.callPhoneImage = null;

    // Removing each listener breaks the link from the view to the listener, which captures the
    // fragment, so a view that outlives this binding no longer calls into it; the view fields are
    // then nulled too.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    computeCountView.setOnClickListener(null);
    computeCountView = null;
    computePiceView.setOnClickListener(null);
    computePiceView = null;
    receiptBtnView.setOnClickListener(null);
    receiptBtnView = null;
    gatherBtnView.setOnClickListener(null);
    gatherBtnView = null;
    signinBtnView.setOnClickListener(null);
    signinBtnView = null;
    preciseComputeBtnView.setOnClickListener(null);
    preciseComputeBtnView = null;
    transNoBtnView.setOnClickListener(null);
    transNoBtnView = null;
    isEnableStockInBtnView.setOnClickListener(null);
    isEnableStockInBtnView = null;
    // callPhoneLayoutView has no fragment field to null, so removing its listener is the only
    // cleanup it gets.
    callPhoneLayoutView.setOnClickListener(null);
    callPhoneLayoutView = null;
  }
}
