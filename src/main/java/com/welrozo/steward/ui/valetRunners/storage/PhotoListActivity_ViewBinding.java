/*
 * Connects PhotoListActivity's fields to its views: the ViewPager, the back button and the index
 * text. The back button gets a debouncing click listener that calls onViewClicked. With the
 * one-argument constructor, the window's decor view is searched. unbind clears the fields and
 * listener, and a second call throws.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class PhotoListActivity_ViewBinding implements Unbinder {

  private PhotoListActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View backBtnView;

  @UiThread
  public PhotoListActivity_ViewBinding(PhotoListActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

    @UiThread
    public PhotoListActivity_ViewBinding(final PhotoListActivity target, View source) {
        this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'indexTv'", TextView.class);
  }

  @Override
  @CallSuper
    public void unbind() {
        PhotoListActivity target = this.target;
    // The first unbind sets target to null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.backBtn = null;
    target.indexTv = null;

    // The listener holds the activity, so it is removed before the reference is dropped.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
