/*
 * Wires six widgets of a ToShopFragment view into the fragment's fields and sends clicks on the
 * confirm, scanning and back views to the fragment's one onViewClicked handler. The constructor
 * looks up each view by id in the source and fails if one is missing or of the wrong type. Unbind
 * reverses this by clearing the fields and detaching the listeners. The three clickable views are
 * also kept here so unbind can still reach them.
 */
package com.welrozo.steward.ui.valetRunners.toShop;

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
import com.welrozo.steward.widget.ClearEditText;
import com.welrozo.steward.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ToShopFragment_ViewBinding implements Unbinder {
    private ToShopFragment target;

    /**
     * Kept only so unbind can remove their click listeners, since the fragment's own fields are
     * nulled separately.
     */
    private View confirmBtnView;
    private View scanningBtnView;
    private View ivBackBtnView;

    @UiThread
    public ToShopFragment_ViewBinding(final ToShopFragment target, View source) {
        this.target = target;

        View view;
        target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.menu_segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
        // Looked up as a plain View first because the same instance serves both the field cast and
        // the listener, and the message names both uses if the view is missing.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        confirmBtnView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous click's
        // re-enable has run, so a quick burst of taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanning_btn, "field 'scanningBtn' and method 'onViewClicked'");
        target.scanningBtn = Utils.castView(view, R.id.scanning_btn, "field 'scanningBtn'", StateImageView.class);
        scanningBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'ivBackBtn' and method 'onViewClicked'");
        target.ivBackBtn = Utils.castView(view, R.id.back_btn, "field 'ivBackBtn'", ImageView.class);
        ivBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'etCodeInput'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes any later unbind call throw instead of nulling an already
        // released fragment again.
        this.target = null;

        target.segmentedGroup = null;
        target.confirmBtn = null;
        target.scanningBtn = null;
        target.tvTitle = null;
        target.ivBackBtn = null;
        target.etCodeInput = null;

        // Listeners are removed so the views no longer hold the inner classes, which capture the
        // fragment.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        scanningBtnView.setOnClickListener(null);
        scanningBtnView = null;
        ivBackBtnView.setOnClickListener(null);
        ivBackBtnView = null;
    }
}
