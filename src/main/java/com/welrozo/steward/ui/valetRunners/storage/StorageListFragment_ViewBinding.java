/*
 * Connects a StorageListFragment to its inflated layout. The constructor looks up each view by id,
 * checks it against the field's type and stores it on the fragment. Clickable views get a
 * debouncing listener that passes the tap to the fragment's single onViewClicked(View) handler,
 * and this object keeps its own reference to each of them. unbind reverses all of this: it nulls
 * the fragment's view fields, then detaches and drops every listener, and it can succeed only
 * once.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.MyLRecyclerView;
import com.welrozo.steward.widget.StateButton;

/**
 * The type Storage list fragment view binding.
 */
public class StorageListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays set until unbind, which nulls it to mark the bindings as
   * cleared.
   */
  private StorageListFragment target;

  /**
   * Views that received a click listener, kept only so unbind can remove exactly those listeners
   * later.
   */
  private View receiptBtnClick;
  private View leftBarBtnClick;
  private View addBtnClick;
  private View paymentPriceClick;
  private View completeStorageBtnClick;
  private View chagePiceBtnClick;
  private View gatheringBtnClick;
  private View enterPotpocketBtnClick;
  private View backTvClick;

  /**
   * Must run on the UI thread, after source has been inflated, because each lookup fails with its
   * description string if the id is missing from source.
   */
  @UiThread
  public StorageListFragment_ViewBinding(StorageListFragment target, View source) {
    this.target = target;

    View view;
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    // Clickable views are fetched once as plain Views, then cast to the field type. The same
    // reference can then serve both the fragment field and the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onViewClicked'");
    target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
    receiptBtnClick = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // dispatched, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler, and the fragment tells the buttons apart by
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_bar_btn, "field 'leftBarBtn' and method 'onViewClicked'");
    target.leftBarBtn = Utils.castView(view, R.id.left_bar_btn, "field 'leftBarBtn'", ImageView.class);
    leftBarBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    // Bound as a plain View with no cast, since any view type is accepted here.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.paymentPrice, "field 'paymentPrice' and method 'onViewClicked'");
    target.paymentPrice = Utils.castView(view, R.id.paymentPrice, "field 'paymentPrice'", TextView.class);
    paymentPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.annexTotal = Utils.findRequiredViewAsType(source, R.id.annexTotal, "field 'annexTotal'", TextView.class);
    target.takeSendCarriage = Utils.findRequiredViewAsType(source, R.id.take_send_Carriage, "field 'takeSendCarriage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_storage_btn, "field 'completeStorageBtn' and method 'onViewClicked'");
    target.completeStorageBtn = Utils.castView(view, R.id.complete_storage_btn, "field 'completeStorageBtn'", TextView.class);
    completeStorageBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeSendCarriageLayout = Utils.findRequiredViewAsType(source, R.id.take_send_Carriage_layout, "field 'takeSendCarriageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chage_pice_btn, "field 'chagePiceBtn' and method 'onViewClicked'");
    target.chagePiceBtn = Utils.castView(view, R.id.chage_pice_btn, "field 'chagePiceBtn'", StateButton.class);
    chagePiceBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gathering_btn, "field 'gatheringBtn' and method 'onViewClicked'");
    target.gatheringBtn = Utils.castView(view, R.id.gathering_btn, "field 'gatheringBtn'", StateButton.class);
    gatheringBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_potpocket_btn, "field 'enterPotpocketBtn' and method 'onViewClicked'");
    target.enterPotpocketBtn = Utils.castView(view, R.id.enter_potpocket_btn, "field 'enterPotpocketBtn'", StateButton.class);
    enterPotpocketBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_tv has no field on the fragment, only a click handler, so backTvClick is the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the fragment's view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    StorageListFragment target = this.target;
    // A second call fails fast here instead of failing later on the already-nulled click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be released while the
    // fragment object lives on.
    target.storeName = null;
    target.receiptBtn = null;
    target.leftBarBtn = null;
    target.lrecyclerView = null;
    target.line = null;
    target.addBtn = null;
    target.addLayout = null;
    target.paymentPrice = null;
    target.annexTotal = null;
    target.takeSendCarriage = null;
    target.completeStorageBtn = null;
    target.takeSendCarriageLayout = null;
    target.chagePiceBtn = null;
    target.gatheringBtn = null;
    target.enterPotpocketBtn = null;

    // Each anonymous listener captured target, so clearing the listeners removes the views' last
    // path back to the fragment.
    receiptBtnClick.setOnClickListener(null);
    receiptBtnClick = null;
    leftBarBtnClick.setOnClickListener(null);
    leftBarBtnClick = null;
    addBtnClick.setOnClickListener(null);
    addBtnClick = null;
    paymentPriceClick.setOnClickListener(null);
    paymentPriceClick = null;
    completeStorageBtnClick.setOnClickListener(null);
    completeStorageBtnClick = null;
    chagePiceBtnClick.setOnClickListener(null);
    chagePiceBtnClick = null;
    gatheringBtnClick.setOnClickListener(null);
    gatheringBtnClick = null;
    enterPotpocketBtnClick.setOnClickListener(null);
    enterPotpocketBtnClick = null;
    backTvClick.setOnClickListener(null);
    backTvClick = null;
  }
}
