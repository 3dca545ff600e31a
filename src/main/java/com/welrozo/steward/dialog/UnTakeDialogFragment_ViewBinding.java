/*
 * Binds the views of an UnTakeDialogFragment's layout to that fragment's fields and sends clicks
 * on the close, sweep and confirm views to its one onViewClicked(View) handler. The constructor
 * finds each view by id, casts it to the field's type and keeps the clickable views. unbind()
 * nulls the fields and detaches the listeners. The fragment creates this through ButterKnife.bind
 * in onCreateView and calls unbind() in onDestroyView, once per view.
 */
package com.welrozo.steward.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.StateButton;
import com.welrozo.steward.widget.StateImageView;

public class UnTakeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A later unbind() uses that to throw.
   */
  private UnTakeDialogFragment target;

  /**
   * Kept only so unbind() can remove their click listeners.
   */
  private View closeBtnView;
  private View sweepBtnView;
  private View sureBtnView;

  @UiThread
  public UnTakeDialogFragment_ViewBinding(final UnTakeDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with a message naming this field and the click method.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    // The debouncing listener filters out rapid repeat clicks before it forwards to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // dialogMsg has no click handling, so it is found and cast in one call.
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sweep_btn, "field 'sweepBtn' and method 'onViewClicked'");
    target.sweepBtn = Utils.castView(view, R.id.sweep_btn, "field 'sweepBtn'", StateImageView.class);
    sweepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", StateButton.class);
    sureBtnView = view;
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
    UnTakeDialogFragment target = this.target;
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.dialogMsg = null;
    target.sweepBtn = null;
    target.editText = null;
    target.sureBtn = null;

    // Detaching the listeners drops their captured reference to the fragment.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    sweepBtnView.setOnClickListener(null);
    sweepBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
