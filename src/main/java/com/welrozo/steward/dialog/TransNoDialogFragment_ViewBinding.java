/*
 * Binds the views of a TransNoDialogFragment's layout to that fragment's fields and sends clicks
 * on the close, sweep and confirm views to its one onViewClicked(View) handler. The constructor
 * finds each view by id in the inflated source view and casts it to the field's type. It also
 * keeps the three clickable views so their listeners can be removed later. unbind() clears the
 * fragment's fields and those listeners, and it may run only once per binding.
 */
package com.welrozo.steward.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.StateButton;
import com.welrozo.steward.widget.StateImageView;

public class TransNoDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private TransNoDialogFragment target;

  /**
   * These three views are kept only so unbind() can detach their click listeners.
   */
  private View closeBtnView;
  private View sweepBtnView;
  private View sureBtnView;

  @UiThread
  public TransNoDialogFragment_ViewBinding(final TransNoDialogFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with this field and method
    // text, so a layout that drops close_btn fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    // The debouncing listener filters out rapid repeat clicks on any of the bound views before it
    // forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.transNoLayout = Utils.findRequiredViewAsType(source, R.id.trans_no_layout, "field 'transNoLayout'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sweep_btn, "field 'sweepBtn' and method 'onViewClicked'");
    target.sweepBtn = Utils.castView(view, R.id.sweep_btn, "field 'sweepBtn'", StateImageView.class);
    sweepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", StateButton.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transNoSucceed = Utils.findRequiredViewAsType(source, R.id.trans_no_succeed, "field 'transNoSucceed'", LinearLayout.class);
    target.txtTransNo = Utils.findRequiredViewAsType(source, R.id.txt_trans_no, "field 'txtTransNo'", TextView.class);
    target.transNoSucceedLayout = Utils.findRequiredViewAsType(source, R.id.trans_no_succeed_layout, "field 'transNoSucceedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransNoDialogFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding stops pointing at the fragment
    // even if it is kept around.
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.transNoLayout = null;
    target.editText = null;
    target.sweepBtn = null;
    target.txtError = null;
    target.sureBtn = null;
    target.transNoSucceed = null;
    target.txtTransNo = null;
    target.transNoSucceedLayout = null;

    // The anonymous listeners hold the fragment through the captured target, so detaching them
    // drops those references along with the view fields.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    sweepBtnView.setOnClickListener(null);
    sweepBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
