/*
 * Finds the fragment's five views in the inflated layout by id, casts them to their field types
 * and assigns them. Clicks on sweep_image and sure_btn are routed to onViewClicked through
 * DebouncingOnClickListener, and those two views are kept in fields so unbind can detach their
 * listeners. unbind nulls the target's fields and may run only once.
 */
package com.welrozo.steward.ui.valetRunners.sendLetter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.ClearEditText;
import com.welrozo.steward.widget.MyLRecyclerView;
import com.welrozo.steward.widget.StateButton;

public class DontTakeFragment_ViewBinding implements Unbinder {
  private DontTakeFragment target;

  private View view2131755421;

  private View view2131755326;

  @UiThread
  public DontTakeFragment_ViewBinding(final DontTakeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is absent, so the layout must contain every bound id.
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sweep_image, "field 'sweepImage' and method 'onViewClicked'");
    target.sweepImage = Utils.castView(view, R.id.sweep_image, "field 'sweepImage'", ImageView.class);
    view2131755421 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", StateButton.class);
    view2131755326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DontTakeFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
    target.sweepImage = null;
    target.editText = null;
    target.sureBtn = null;
    target.searchLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable.
    view2131755421.setOnClickListener(null);
    view2131755421 = null;
    view2131755326.setOnClickListener(null);
    view2131755326 = null;
  }
}
