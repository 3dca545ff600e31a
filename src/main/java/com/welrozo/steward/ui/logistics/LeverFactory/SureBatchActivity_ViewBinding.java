/*
 * Wires the activity's fourteen view fields to the views under a root and wires clicks on the
 * back, confirm and cancel buttons to onViewClicked. The three clickable views are also kept in
 * this binder's own fields, so unbind can detach their listeners after the target's fields are
 * nulled. The one-argument constructor uses the activity's window decor view as the root. Each
 * lookup throws when a required id is missing, and the text passed with it names the field and
 * method for that error.
 */
package com.welrozo.steward.ui.logistics.LeverFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SureBatchActivity_ViewBinding implements Unbinder {
  private SureBatchActivity target;

  /**
   * Clickable views kept here because unbind clears the target's fields first and would otherwise
   * lose the only reference needed to remove the listeners.
   */
  private View backBtnView;
  private View sureBtnView;
  private View cancelBtnView;

  @UiThread
  public SureBatchActivity_ViewBinding(SureBatchActivity target) {
    // The decor view is the root of the whole window, so any id set by setContentView can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureBatchActivity_ViewBinding(final SureBatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error if back_btn is absent. castView then checks that the
    // view really is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, then forwards the view to the shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.errorTxt = Utils.findRequiredViewAsType(source, R.id.error_txt, "field 'errorTxt'", TextView.class);
    target.backsBtn = Utils.findRequiredViewAsType(source, R.id.backs_btn, "field 'backsBtn'", StateButton.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.clothCnt = Utils.findRequiredViewAsType(source, R.id.clothCnt, "field 'clothCnt'", TextView.class);
    target.annexCnt = Utils.findRequiredViewAsType(source, R.id.annexCnt, "field 'annexCnt'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    // The confirm button gets both a field and a click route, so onViewClicked and receive can
    // change its text through target.sureBtn.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", StateButton.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", StateButton.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.receiveLayout = Utils.findRequiredViewAsType(source, R.id.receive_layout, "field 'receiveLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureBatchActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields stops them from pointing at views of a layout that is being
    // torn down.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.error = null;
    target.errorTxt = null;
    target.backsBtn = null;
    target.errorLayout = null;
    target.code = null;
    target.clothCnt = null;
    target.annexCnt = null;
    target.storeName = null;
    target.sureBtn = null;
    target.cancelBtn = null;
    target.receiveLayout = null;

    // Listeners are removed before the references are dropped, so a late click can no longer reach
    // onViewClicked.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
