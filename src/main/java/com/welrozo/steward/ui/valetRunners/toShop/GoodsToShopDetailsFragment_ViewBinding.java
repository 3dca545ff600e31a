/*
 * Binds the details fragment's line image and bottom layout from an inflated view, and clears both
 * references on unbind. The constructor fails if either id is missing or has the wrong type, and
 * unbind may run only once per binding.
 */
package com.welrozo.steward.ui.valetRunners.toShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class GoodsToShopDetailsFragment_ViewBinding implements Unbinder {
	private GoodsToShopDetailsFragment target;
	
	@UiThread
	public GoodsToShopDetailsFragment_ViewBinding(GoodsToShopDetailsFragment target, View source) {
		this.target = target;
		
		target.lvLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'lvLine'", ImageView.class);
		target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottomLayout'", LinearLayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		GoodsToShopDetailsFragment target = this.target;
		// A null target means unbind already ran, so a second call fails fast instead of touching
		// a released fragment.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.lvLine = null;
		target.llBottomLayout = null;
	}
}
