/*
 * Binds SendLetterTabFragment's back button, tab segment and view pager from the layout by id, and
 * routes back-button clicks to onViewClicked through a debouncing listener. unbind nulls those
 * three fields, removes the back listener, and throws IllegalStateException if it is called a
 * second time.
 */
package com.welrozo.steward.ui.valetRunners.sendLetter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.QMUITabSegment;

public class SendLetterTabFragment_ViewBinding implements Unbinder {
  private SendLetterTabFragment target;

  private View view2131755654;

  @UiThread
  public SendLetterTabFragment_ViewBinding(final SendLetterTabFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Only the back view takes clicks, so it alone is kept in view2131755654 for unbind to detach.
    view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendLetterTabFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mTabSegment = null;
    target.viewPager = null;

    view2131755654.setOnClickListener(null);
    view2131755654 = null;
  }
}
