/*
 * Looks up each bound view of CashFragment by id when ButterKnife.bind runs, stores it in the
 * fragment's field, and routes commit_btn clicks through a debouncing listener to onViewClicked.
 * unbind, called from the fragment's onDestroyView, clears those fields and the listener.
 */
package com.welrozo.steward.ui.valetRunners.gathering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.StateButton;

public class CashFragment_ViewBinding implements Unbinder {
  private CashFragment target;

  private View commitBtnView;

  @UiThread
  public CashFragment_ViewBinding(final CashFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is absent from the inflated layout, with the field
    // name in the message.
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", StateButton.class);
    commitBtnView = view;
    // The debouncing listener drops repeated clicks until the previous one is handled, so one
    // double tap cannot submit the payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAmount = null;
    target.commitBtn = null;
    target.layout = null;
    target.remark = null;

    // Detaching the listener drops its hold on the fragment, which it calls as target.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
