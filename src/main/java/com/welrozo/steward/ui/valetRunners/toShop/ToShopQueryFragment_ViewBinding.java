/*
 * Binds the back button, title, tab layout and pager of a ToShopQueryFragment view into its fields
 * and forwards back-button clicks to onViewClicked. Each lookup throws if the id is missing or the
 * view has another type. Unbind clears the fields and the click listener, and may be called only
 * once.
 */
package com.welrozo.steward.ui.valetRunners.toShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.NoScrollViewPager;

public class ToShopQueryFragment_ViewBinding implements Unbinder {
	private ToShopQueryFragment target;
	
	/**
	 * Held so unbind can detach the click listener after the target reference is dropped.
	 */
	private View ivBackBtnView;

	@UiThread
	public ToShopQueryFragment_ViewBinding(final ToShopQueryFragment target, View source) {
		this.target = target;
		
		View view;
		view = Utils.findRequiredView(source, R.id.back_btn, "field 'ivBackBtn' and method 'onViewClicked'");
		target.ivBackBtn = Utils.castView(view, R.id.back_btn, "field 'ivBackBtn'", ImageView.class);
		ivBackBtnView = view;
		// Debounced so a burst of taps reaches onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
		target.tlTopNavigationBar = Utils.findRequiredViewAsType(source, R.id.to_shop_tab_layout, "field 'tlTopNavigationBar'", TabLayout.class);
		target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		ToShopQueryFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulled before the fields are cleared so a repeated unbind throws rather than running
		// twice.
		this.target = null;
		
		target.ivBackBtn = null;
		target.tvTitle = null;
		target.tlTopNavigationBar = null;
		target.vpViewPager = null;
		
		ivBackBtnView.setOnClickListener(null);
		ivBackBtnView = null;
	}
}
