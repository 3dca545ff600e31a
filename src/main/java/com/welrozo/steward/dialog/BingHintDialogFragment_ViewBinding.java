/*
 * Binds BingHintDialogFragment's cancel and submit buttons and its hint text view. Both buttons
 * route to the fragment's single onViewClicked, which must tell them apart by view id. unbind
 * detaches both listeners, nulls the fields and throws if called a second time.
 */
package com.welrozo.steward.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class BingHintDialogFragment_ViewBinding implements Unbinder {
  private BingHintDialogFragment target;

  /**
   * Kept separately so unbind can detach listeners even after the fragment's button fields are
   * nulled.
   */
  private View editNameCancelView;
  private View editNameSubmitView;

  @UiThread
  public BingHintDialogFragment_ViewBinding(final BingHintDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'editNameCancel' and method 'onViewClicked'");
    target.editNameCancel = Utils.castView(view, R.id.edit_name_cancel, "field 'editNameCancel'", Button.class);
    editNameCancelView = view;
    // Debounced, so a rapid second tap is dropped until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "field 'editNameSubmit' and method 'onViewClicked'");
    target.editNameSubmit = Utils.castView(view, R.id.edit_name_submit, "field 'editNameSubmit'", Button.class);
    editNameSubmitView = view;
    // The submit button shares the same callback as cancel; only its id differs when it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint view only displays text, so no reference is kept here for unbinding.
    target.hite = Utils.findRequiredViewAsType(source, R.id.hite, "field 'hite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BingHintDialogFragment target = this.target;
    // The first unbind clears target, so a repeat call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNameCancel = null;
    target.editNameSubmit = null;
    target.hite = null;

    editNameCancelView.setOnClickListener(null);
    editNameCancelView = null;
    editNameSubmitView.setOnClickListener(null);
    editNameSubmitView = null;
  }
}
