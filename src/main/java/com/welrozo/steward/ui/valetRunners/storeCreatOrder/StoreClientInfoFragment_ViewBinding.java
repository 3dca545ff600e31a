/*
 * Connects a StoreClientInfoFragment to its layout. The constructor finds each required view in
 * the given root, casts it and stores it in the fragment's fields. It also makes the create-order
 * button, the search text and the recharge button send their clicks to the fragment's
 * onViewClicked. unbind may run only once after binding: it nulls every bound field, removes the
 * three click listeners and drops the fragment reference, so a second call throws.
 */
package com.welrozo.steward.ui.valetRunners.storeCreatOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.ShapedImageView;
import com.welrozo.steward.widget.StateButton;

public class StoreClientInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here means the bindings have
   * already been released.
   */
  private StoreClientInfoFragment target;

  /**
   * Kept as a plain View so unbind can remove its click listener after the fragment's own field
   * has been nulled. The same holds for the two fields below.
   */
  private View createOrderBtnView;

  private View searchTvView;

  private View rechargeBtnView;

  @UiThread
  public StoreClientInfoFragment_ViewBinding(final StoreClientInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView fails if the view is not a Button. A mismatched layout therefore fails at bind time
    // instead of on first use.
    view = Utils.findRequiredView(source, R.id.create_order_btn, "field 'createOrderBtn' and method 'onViewClicked'");
    target.createOrderBtn = Utils.castView(view, R.id.create_order_btn, "field 'createOrderBtn'", Button.class);
    createOrderBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in a quick burst. The clicked
    // view is passed on, so onViewClicked can tell which of the three views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.headimgPath = Utils.findRequiredViewAsType(source, R.id.headimgPath, "field 'headimgPath'", ShapedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    // The recharge button is cast to the project's StateButton rather than to a plain Button.
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", StateButton.class);
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.couponCnt = Utils.findRequiredViewAsType(source, R.id.couponCnt, "field 'couponCnt'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.verifyPhone = Utils.findRequiredViewAsType(source, R.id.verifyPhone, "field 'verifyPhone'", ImageView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.isBinding = Utils.findRequiredViewAsType(source, R.id.isBinding, "field 'isBinding'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.userGroupName = Utils.findRequiredViewAsType(source, R.id.user_group_name, "field 'userGroupName'", TextView.class);
    target.userInfoPart6Tag1 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag1, "field 'userInfoPart6Tag1'", TextView.class);
    target.userInfoPart6Tag2 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag2, "field 'userInfoPart6Tag2'", TextView.class);
    target.userInfoPart6Tag3 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag3, "field 'userInfoPart6Tag3'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.cardDiscountName = Utils.findRequiredViewAsType(source, R.id.cardDiscountName, "field 'cardDiscountName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before clearing this.target lets the method go on nulling the
    // fragment's fields after the binding is marked as released.
    StoreClientInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createOrderBtn = null;
    target.searchTv = null;
    target.headimgPath = null;
    target.name = null;
    target.rechargeBtn = null;
    target.balance = null;
    target.point = null;
    target.couponCnt = null;
    target.phone = null;
    target.verifyPhone = null;
    target.cardNo = null;
    target.isBinding = null;
    target.name1 = null;
    target.sex = null;
    target.birthday = null;
    target.age = null;
    target.cardName = null;
    target.userGroupName = null;
    target.userInfoPart6Tag1 = null;
    target.userInfoPart6Tag2 = null;
    target.userInfoPart6Tag3 = null;
    target.address = null;
    target.cardDiscountName = null;

    // Listeners are detached through the saved views because the fragment fields were just set to
    // null. Detaching also stops the anonymous listeners from keeping a reference to the fragment.
    createOrderBtnView.setOnClickListener(null);
    createOrderBtnView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
  }
}
