/*
 * Binds AddressIdListFragment's view fields to views in its layout and routes clicks on the back
 * and build-address buttons to onViewClicked, then undoes all of it in unbind. The constructor
 * runs once per inflated view, and unbind must follow once. A second unbind call throws because
 * target is already null.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class AddressIdListFragment_ViewBinding implements Unbinder {
  private AddressIdListFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the fragment
   * fields are cleared.
   */
  private View backBtnView;
  private View bulidAddressBtnView;

  @UiThread
  public AddressIdListFragment_ViewBinding(final AddressIdListFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding to the
    // fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.recyclerViews = Utils.findRequiredViewAsType(source, R.id.recycler_views, "field 'recyclerViews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bulid_address_btn, "field 'bulidAddressBtn' and method 'onViewClicked'");
    target.bulidAddressBtn = Utils.castView(view, R.id.bulid_address_btn, "field 'bulidAddressBtn'", Button.class);
    bulidAddressBtnView = view;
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
    AddressIdListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above.
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.recyclerViews = null;
    target.bulidAddressBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    bulidAddressBtnView.setOnClickListener(null);
    bulidAddressBtnView = null;
  }
}
