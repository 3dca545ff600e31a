/*
 * Binds UnionpayFragment's views by id into its fields and routes commit button clicks to
 * onViewClicked; unbind reverses both and may be called only once.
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
import com.welrozo.steward.widget.TagFlowLayout;

public class UnionpayFragment_ViewBinding implements Unbinder {
  private UnionpayFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View commitBtnView;

  @UiThread
  public UnionpayFragment_ViewBinding(final UnionpayFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, so the
    // layout and the fields must stay in step.
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.idTagflowlayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'idTagflowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", StateButton.class);
    commitBtnView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession before forwarding
    // to onViewClicked.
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
    UnionpayFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAmount = null;
    target.remark = null;
    target.layout = null;
    target.idTagflowlayout = null;
    target.commitBtn = null;

    // Removing the listener stops later clicks from reaching a fragment whose view fields are now
    // null.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
