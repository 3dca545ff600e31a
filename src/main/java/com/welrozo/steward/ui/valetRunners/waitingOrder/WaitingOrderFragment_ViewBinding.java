/*
 * Connects WaitingOrderFragment's annotated fields to views found under a given root view, and
 * routes clicks on the back and start-work buttons to onViewClicked. The constructor looks up
 * every view at once, and unbind undoes all of it and may be called only once.
 */
package com.welrozo.steward.ui.valetRunners.waitingOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.MyLRecyclerView;
import com.welrozo.steward.widget.StateButton;

public class WaitingOrderFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is detected.
   */
  private WaitingOrderFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View backBtnView;

  private View startWorkBtnView;

  @UiThread
  public WaitingOrderFragment_ViewBinding(final WaitingOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // changed layout fails at bind time.
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so fast taps do not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.notWokeTxt = Utils.findRequiredViewAsType(source, R.id.not_woke_txt, "field 'notWokeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_work_btn, "field 'startWorkBtn' and method 'onViewClicked'");
    target.startWorkBtn = Utils.castView(view, R.id.start_work_btn, "field 'startWorkBtn'", StateButton.class);
    startWorkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wokeLayout = Utils.findRequiredViewAsType(source, R.id.woke_layout, "field 'wokeLayout'", RelativeLayout.class);
    target.waitOrderLayout = Utils.findRequiredViewAsType(source, R.id.wait_order_layout, "field 'waitOrderLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingOrderFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.notWokeTxt = null;
    target.startWorkBtn = null;
    target.wokeLayout = null;
    target.waitOrderLayout = null;

    // Removing the listeners drops the references that these views hold back to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    startWorkBtnView.setOnClickListener(null);
    startWorkBtnView = null;
  }
}
