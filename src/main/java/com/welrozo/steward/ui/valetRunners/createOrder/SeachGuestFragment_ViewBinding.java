/*
 * Wires a search-guest fragment to its inflated view tree. The constructor looks up each required
 * view by id, casts it into the matching field on the target, and attaches listeners. The back and
 * search clicks go to the target's onViewClicked, and the two tab check changes go to its
 * OnCheckedChanged. Views that receive a listener are also kept in private fields so that unbind
 * can detach the listeners. unbind clears the target's fields and may run only once per binding.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.ClearEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SeachGuestFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind. Setting it to null marks the bindings as cleared, so
     * a second unbind can be detected.
     */
    private SeachGuestFragment target;

    /**
     * These four fields keep only the views that received a listener. The edit text and segmented
     * group have no listener, so they are not kept here.
     */
    private View view2131755171;
    private View view2131755452;
    private View view2131755483;
    private View view2131755484;

    @UiThread
    public SeachGuestFragment_ViewBinding(final SeachGuestFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source. The description string names
        // the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        view2131755171 = view;
        // The back and search buttons both route to the same onViewClicked, so the target must
        // branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
        target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
        view2131755452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tab_one, "field 'tabOne' and method 'OnCheckedChanged'");
        target.tabOne = Utils.castView(view, R.id.tab_one, "field 'tabOne'", RadioButton.class);
        view2131755483 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.OnCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_two, "field 'tabTwo' and method 'OnCheckedChanged'");
        target.tabTwo = Utils.castView(view, R.id.tab_two, "field 'tabTwo'", RadioButton.class);
        view2131755484 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.OnCheckedChanged(p0, p1);
            }
        });
        target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeachGuestFragment target = this.target;
        // Calling unbind again after the bindings are cleared throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.searchBtn = null;
        target.editText = null;
        target.tabOne = null;
        target.tabTwo = null;
        target.segmentedGroup = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener objects.
        view2131755171.setOnClickListener(null);
        view2131755171 = null;
        view2131755452.setOnClickListener(null);
        view2131755452 = null;
        ((CompoundButton) view2131755483).setOnCheckedChangeListener(null);
        view2131755483 = null;
        ((CompoundButton) view2131755484).setOnCheckedChangeListener(null);
        view2131755484 = null;

    }
}
