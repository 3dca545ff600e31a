/*
 * Binds SelectNumDialogFragment's fields to the inflated dialog layout; it is the Unbinder that
 * ButterKnife.bind returns in onCreateView. Clicks on cancel, submit and close go to onViewClicked
 * through debouncing listeners. unbind() drops the field references and the listeners and may run
 * only once.
 */
package com.welrozo.steward.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class SelectNumDialogFragment_ViewBinding implements Unbinder {
  private SelectNumDialogFragment target;

  /**
   * Cancel button view, kept so unbind can remove its listener.
   */
  private View view2131755317;

  /**
   * Submit button view, kept for the same reason.
   */
  private View view2131755318;

  /**
   * Close view, kept for the same reason.
   */
  private View view2131755542;

  @UiThread
  public SelectNumDialogFragment_ViewBinding(final SelectNumDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws and names the field when the id is missing or the view has the
    // wrong type, so layout mismatches fail at bind time.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.edit_name_et, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'meCancel' and method 'onViewClicked'");
    target.meCancel = Utils.castView(view, R.id.edit_name_cancel, "field 'meCancel'", Button.class);
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.edit_name_submit, "field 'mSubmit'", Button.class);
    view2131755318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unitText, "field 'unitText'", TextView.class);
    target.txtModification = Utils.findRequiredViewAsType(source, R.id.txt_modification, "field 'txtModification'", TextView.class);
    // The close view has no field in the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    view2131755542 = view;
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
    SelectNumDialogFragment target = this.target;
    // A second call finds target null and throws rather than touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.meCancel = null;
    target.mSubmit = null;
    target.mtitle = null;
    target.price = null;
    target.unitText = null;
    target.txtModification = null;

    // Detaching the listeners stops later clicks from calling onViewClicked on a fragment whose
    // bound views are now null.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755318.setOnClickListener(null);
    view2131755318 = null;
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
  }
}
