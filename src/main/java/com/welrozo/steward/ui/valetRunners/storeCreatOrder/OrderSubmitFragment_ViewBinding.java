/*
 * Binds the views of an inflated order-submit layout to an OrderSubmitFragment and routes their
 * events back to it. The constructor looks up each view in source, casts it to the field's type
 * and stores it on the target. Interactive views also get a listener that forwards to the
 * fragment's onViewClicked or onChekChanged, and each of those views is kept in a private field.
 * unbind undoes all of this and may run only once after construction: it clears the target's
 * fields, detaches every listener and drops the kept views.
 */
package com.welrozo.steward.ui.valetRunners.storeCreatOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.StateButton;
import com.welrozo.steward.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

public class OrderSubmitFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a null here is how a later unbind call
   * detects that bindings are already cleared.
   */
  private OrderSubmitFragment target;

  /**
   * Each numerically named View field keeps one view that received a listener, so unbind can
   * detach that listener. Views bound without a listener are stored only on the target.
   */
  private View view2131755333;

  private View view2131755483;

  private View view2131755259;

  private View view2131755260;

  private View view2131755485;

  private View view2131755492;

  private View view2131755496;

  private View view2131755499;

  private View view2131755484;

  private View view2131755254;

  private View view2131755493;

  private View view2131755501;

  private View view2131755486;

  private View view2131755490;

  /**
   * Must run on the UI thread with source as the root of the inflated layout. Butter Knife throws
   * if any required id is missing or its view has the wrong type, so the layout and the fragment's
   * fields must stay in step.
   */
  @UiThread
  public OrderSubmitFragment_ViewBinding(final OrderSubmitFragment target, View source) {
    this.target = target;

    // Scratch reference, reused for each view that gets both a field and a listener.
    View view;
    // The description string only appears in the exception message if back_tv is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131755333 = view;
    // DebouncingOnClickListener calls doClick and drops rapid repeat clicks. Every click in this
    // binding goes to the single onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_one, "field 'tabOne' and method 'onChekChanged'");
    target.tabOne = Utils.castView(view, R.id.tab_one, "field 'tabOne'", RadioButton.class);
    // The cast is needed because View has no setOnCheckedChangeListener. The listener fires on
    // both check and uncheck, so onChekChanged receives p1 as the new checked state for every
    // change.
    view2131755483 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChekChanged(p0, p1);
      }
    });
    // findRequiredViewAsType looks up and casts in one step and is used for views with no
    // listener, so none of them is kept for unbind.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.subtract_btn, "field 'subtractBtn' and method 'onViewClicked'");
    target.subtractBtn = Utils.castView(view, R.id.subtract_btn, "field 'subtractBtn'", StateImageView.class);
    view2131755259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // count is bound for reading and writing only. The subtract and add buttons around it report
    // through onViewClicked, not through a listener on count.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", StateImageView.class);
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeDate = Utils.findRequiredViewAsType(source, R.id.takeDate, "field 'takeDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_time_layout, "field 'takeTimeLayout' and method 'onViewClicked'");
    target.takeTimeLayout = Utils.castView(view, R.id.take_time_layout, "field 'takeTimeLayout'", LinearLayout.class);
    view2131755485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeTimeStartEndTv = Utils.findRequiredViewAsType(source, R.id.takeTime_start_end_tv, "field 'takeTimeStartEndTv'", TextView.class);
    target.useRemark = Utils.findRequiredViewAsType(source, R.id.use_remark, "field 'useRemark'", TextView.class);
    target.manageRemark = Utils.findRequiredViewAsType(source, R.id.manage_remark, "field 'manageRemark'", TextView.class);
    target.takeAddrId = Utils.findRequiredViewAsType(source, R.id.takeAddrId, "field 'takeAddrId'", TextView.class);
    // tabThree shares onChekChanged with tabOne, tabTwo and tabFour, so that handler must
    // distinguish them by the CompoundButton it receives.
    view = Utils.findRequiredView(source, R.id.tab_three, "field 'tabThree' and method 'onChekChanged'");
    target.tabThree = Utils.castView(view, R.id.tab_three, "field 'tabThree'", RadioButton.class);
    view2131755492 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChekChanged(p0, p1);
      }
    });
    // userInfoRightTab5 and userInfoRightTab6 get no listener, so their check changes never reach
    // onChekChanged.
    target.userInfoRightTab5 = Utils.findRequiredViewAsType(source, R.id.user_info_right_tab5, "field 'userInfoRightTab5'", RadioButton.class);
    target.userInfoRightTab6 = Utils.findRequiredViewAsType(source, R.id.user_info_right_tab6, "field 'userInfoRightTab6'", RadioButton.class);
    target.sendDate = Utils.findRequiredViewAsType(source, R.id.sendDate, "field 'sendDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendDate_layout, "field 'sendDateLayout' and method 'onViewClicked'");
    target.sendDateLayout = Utils.castView(view, R.id.sendDate_layout, "field 'sendDateLayout'", LinearLayout.class);
    view2131755496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendAddrId = Utils.findRequiredViewAsType(source, R.id.sendAddrId, "field 'sendAddrId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendAddrId_layout, "field 'sendAddrIdLayout' and method 'onViewClicked'");
    target.sendAddrIdLayout = Utils.castView(view, R.id.sendAddrId_layout, "field 'sendAddrIdLayout'", LinearLayout.class);
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_two, "field 'tabTwo' and method 'onChekChanged'");
    target.tabTwo = Utils.castView(view, R.id.tab_two, "field 'tabTwo'", RadioButton.class);
    view2131755484 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChekChanged(p0, p1);
      }
    });
    // storeName is a TextView but is clickable here, and its clicks go to onViewClicked like the
    // buttons.
    view = Utils.findRequiredView(source, R.id.store_name, "field 'storeName' and method 'onViewClicked'");
    target.storeName = Utils.castView(view, R.id.store_name, "field 'storeName'", TextView.class);
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_four, "field 'tabFour' and method 'onChekChanged'");
    target.tabFour = Utils.castView(view, R.id.tab_four, "field 'tabFour'", RadioButton.class);
    view2131755493 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChekChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", StateButton.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeTime_start_end_layout, "field 'takeTimeStartEndLayout' and method 'onViewClicked'");
    target.takeTimeStartEndLayout = Utils.castView(view, R.id.takeTime_start_end_layout, "field 'takeTimeStartEndLayout'", LinearLayout.class);
    view2131755486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeAddrId_layout, "field 'takeAddrIdLayout' and method 'onViewClicked'");
    target.takeAddrIdLayout = Utils.castView(view, R.id.takeAddrId_layout, "field 'takeAddrIdLayout'", LinearLayout.class);
    view2131755490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.sendAddrIdTopLine = Utils.findRequiredView(source, R.id.sendAddrId_top_line, "field 'sendAddrIdTopLine'");
  }

  /**
   * Calling this twice throws IllegalStateException, because the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a repeated call fails at the check above
    // rather than partway through the clearing below.
    this.target = null;

    // Nulling these fields means the fragment no longer holds views that belong to a destroyed
    // view hierarchy.
    target.backTv = null;
    target.tabOne = null;
    target.segmentedGroup = null;
    target.subtractBtn = null;
    target.count = null;
    target.addBtn = null;
    target.takeDate = null;
    target.takeTimeLayout = null;
    target.takeTimeStartEndTv = null;
    target.useRemark = null;
    target.manageRemark = null;
    target.takeAddrId = null;
    target.tabThree = null;
    target.userInfoRightTab5 = null;
    target.userInfoRightTab6 = null;
    target.sendDate = null;
    target.sendDateLayout = null;
    target.sendAddrId = null;
    target.sendAddrIdLayout = null;
    target.tabTwo = null;
    target.storeName = null;
    target.tabFour = null;
    target.submitBtn = null;
    target.takeTimeStartEndLayout = null;
    target.takeAddrIdLayout = null;
    target.sendAddrIdTopLine = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target.
    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    ((CompoundButton) view2131755483).setOnCheckedChangeListener(null);
    // The four check-change views are cleared through CompoundButton, matching how their listeners
    // were set. Each detach is paired with the same field the constructor filled.
    view2131755483 = null;
    view2131755259.setOnClickListener(null);
    view2131755259 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;
    ((CompoundButton) view2131755492).setOnCheckedChangeListener(null);
    view2131755492 = null;
    view2131755496.setOnClickListener(null);
    view2131755496 = null;
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    ((CompoundButton) view2131755484).setOnCheckedChangeListener(null);
    view2131755484 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
    ((CompoundButton) view2131755493).setOnCheckedChangeListener(null);
    view2131755493 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755486.setOnClickListener(null);
    view2131755486 = null;
    view2131755490.setOnClickListener(null);
    view2131755490 = null;
  }
}
