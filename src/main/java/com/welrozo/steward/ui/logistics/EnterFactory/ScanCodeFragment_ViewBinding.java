/*
 * Wires the scan fragment to its layout: the code input, total label and list are cast into its
 * fields, and the start-work, confirm and scan buttons get listeners that forward to
 * onViewClicked, whose switch tells them apart by id. unbind, called from the fragment's
 * onDestroyView, reverses this once, setting the fields to null and detaching the three listeners.
 */
package com.welrozo.steward.ui.logistics.EnterFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.ClearEditText;
import com.welrozo.steward.widget.MyLRecyclerView;
import com.welrozo.steward.widget.StateButton;

public class ScanCodeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private ScanCodeFragment target;

  /**
   * Kept so unbind can detach the start-work button's listener.
   */
  private View view2131755541;

  private View view2131755326;

  private View view2131755325;

  @UiThread
  public ScanCodeFragment_ViewBinding(final ScanCodeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the quoted field description, before onViewCreated runs the
    // fragment's setup.
    view = Utils.findRequiredView(source, R.id.start_work_btn, "field 'startWorkBtn' and method 'onViewClicked'");
    target.startWorkBtn = Utils.castView(view, R.id.start_work_btn, "field 'startWorkBtn'", StateButton.class);
    view2131755541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", StateButton.class);
    view2131755326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click handler, so only the field is set.
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sweep_btn, "field 'sweepBtn' and method 'onViewClicked'");
    target.sweepBtn = Utils.castView(view, R.id.sweep_btn, "field 'sweepBtn'", ImageView.class);
    view2131755325 = view;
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
    ScanCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startWorkBtn = null;
    target.sureBtn = null;
    target.lrecyclerView = null;
    target.code = null;
    target.total = null;
    target.sweepBtn = null;

    // Detaching the listeners stops the views from holding the fragment through target.
    view2131755541.setOnClickListener(null);
    view2131755541 = null;
    view2131755326.setOnClickListener(null);
    view2131755326 = null;
    view2131755325.setOnClickListener(null);
    view2131755325 = null;
  }
}
