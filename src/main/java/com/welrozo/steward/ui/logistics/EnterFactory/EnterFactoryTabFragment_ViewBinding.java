/*
 * Binds the tab fragment's views by id: each required view is looked up in the inflated layout and
 * cast into a field on the target. The back, scan and confirm buttons also get click listeners
 * that all forward to the target's onViewClicked. The constructor must run once the layout exists,
 * and unbind is its one-shot counterpart, clearing the same fields and listeners so the views stop
 * referring to the fragment.
 */
package com.welrozo.steward.ui.logistics.EnterFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.QMUITabSegment;
import com.welrozo.steward.widget.StateButton;

public class EnterFactoryTabFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private EnterFactoryTabFragment target;

  /**
   * Kept only so unbind can detach the click listener it sets on the back button.
   */
  private View view2131755171;

  private View view2131755419;

  private View view2131755326;

  @UiThread
  public EnterFactoryTabFragment_ViewBinding(final EnterFactoryTabFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id, so a layout change that drops
    // the view shows up at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131755171 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. All three
    // buttons share one handler, which receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.scan_btn, "field 'scanBtn' and method 'onViewClicked'");
    target.scanBtn = Utils.castView(view, R.id.scan_btn, "field 'scanBtn'", ImageView.class);
    view2131755419 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterFactoryTabFragment target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.back = null;
    target.mTabSegment = null;
    target.mViewPager = null;
    target.scanBtn = null;
    target.sureBtn = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    view2131755326.setOnClickListener(null);
    view2131755326 = null;
  }
}
