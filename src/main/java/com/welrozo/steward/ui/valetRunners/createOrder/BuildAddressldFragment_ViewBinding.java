/*
 * Binds the views of an inflated layout onto the fields of a BuildAddressldFragment and sends
 * clicks on the back, district and save views to that fragment's onViewClicked. The constructor
 * does all lookups at once, and unbind undoes them. Besides the target, the binding keeps its own
 * references to the three clickable views, so that unbind can still detach their listeners after
 * it has nulled the fragment's fields. The constructor is meant to run once per view and unbind
 * once afterwards; a second unbind throws.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class BuildAddressldFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind nulls it first, and any later unbind that finds it
   * null fails.
   */
  private BuildAddressldFragment target;

  /**
   * Held apart from the target's fields because unbind nulls those fields before it clears the
   * listeners, and these references are what let it still reach the views.
   */
  private View clickableBackBtn;
  private View clickableDistrict;
  private View clickableSaveBtn;

  @UiThread
  public BuildAddressldFragment_ViewBinding(final BuildAddressldFragment target, View
      source) {
    this.target = target;

    View view;
    // Throws when the layout has no view with this id, and the quoted text names the field and
    // method in the error; castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    clickableBackBtn = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on back, district or save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only receive fields and get no click listener, so unbind only has to null them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.leftPhone = Utils.findRequiredViewAsType(source, R.id.left_phone, "field 'leftPhone'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.leftDistrict = Utils.findRequiredViewAsType(source, R.id.left_district, "field 'leftDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.district, "field 'district' and method 'onViewClicked'");
    target.district = Utils.castView(view, R.id.district, "field 'district'", TextView.class);
    clickableDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailDistrictLeft = Utils.findRequiredViewAsType(source, R.id.detail_district_left, "field 'detailDistrictLeft'", TextView.class);
    target.detailDistrict = Utils.findRequiredViewAsType(source, R.id.detail_district, "field 'detailDistrict'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    clickableSaveBtn = view;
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
    BuildAddressldFragment target = this.target;
    // Reading and clearing the target before touching the fields makes a repeated unbind fail at
    // once instead of writing into a fragment that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.leftPhone = null;
    target.phone = null;
    target.leftName = null;
    target.name = null;
    target.leftDistrict = null;
    target.district = null;
    target.detailDistrictLeft = null;
    target.detailDistrict = null;
    target.saveBtn = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the target,
    // so the views stop keeping the fragment reachable.
    clickableBackBtn.setOnClickListener(null);
    clickableBackBtn = null;
    clickableDistrict.setOnClickListener(null);
    clickableDistrict = null;
    clickableSaveBtn.setOnClickListener(null);
    clickableSaveBtn = null;
  }
}
