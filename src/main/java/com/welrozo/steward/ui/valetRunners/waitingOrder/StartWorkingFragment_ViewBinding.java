/*
 * Connects a start-working fragment to its layout. It looks up the title views, a text view and
 * one StateButton, assigns them to the fragment, and forwards button clicks to onViewClicked.
 * unbind nulls those fields, detaches the listener, and throws if called a second time.
 */
package com.welrozo.steward.ui.valetRunners.waitingOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.StateButton;

public class StartWorkingFragment_ViewBinding implements Unbinder {
  private StartWorkingFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's startWorkBtn field is cleared.
   */
  private View startWorkBtnView;

  @UiThread
  public StartWorkingFragment_ViewBinding(final StartWorkingFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.notWokeTxt = Utils.findRequiredViewAsType(source, R.id.not_woke_txt, "field 'notWokeTxt'", TextView.class);
    // Throws if start_work_btn is missing from source; the same view is then cast and given the
    // debouncing click listener.
    view = Utils.findRequiredView(source, R.id.start_work_btn, "field 'startWorkBtn' and method 'onViewClicked'");
    target.startWorkBtn = Utils.castView(view, R.id.start_work_btn, "field 'startWorkBtn'", StateButton.class);
    startWorkBtnView = view;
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
    StartWorkingFragment target = this.target;
    // The target is nulled on the first call, so a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleLayout = null;
    target.notWokeTxt = null;
    target.startWorkBtn = null;

    startWorkBtnView.setOnClickListener(null);
    startWorkBtnView = null;
  }
}
