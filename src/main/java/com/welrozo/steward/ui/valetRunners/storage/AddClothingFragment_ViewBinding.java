/*
 * Connects an AddClothingFragment to its inflated layout. The constructor finds seven views by id,
 * stores each one in the matching target field and routes taps on five of them to
 * target.onViewClicked. The five clickable views are also kept here, so that unbind can detach
 * their listeners later. unbind clears every field it set and may run only once; a second call
 * throws IllegalStateException.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.NoScrollViewPager;

public class AddClothingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it also serves as the already-unbound flag.
     */
    private AddClothingFragment target;

    /**
     * Held only so unbind can remove the click listeners; the target's own fields are cleared
     * separately.
     */
    private View backTvView;
    private View finishStorageTvView;
    private View leftTvView;
    private View arrowTvView;
    private View rightTvView;

    @UiThread
    public AddClothingFragment_ViewBinding(final AddClothingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source; the description string names
        // the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView before the field is assigned.
        target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
        backTvView = view;
        // A DebouncingOnClickListener ignores a tap that comes right after another one, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, so the single onViewClicked can tell the five views apart
                // by their ids.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onViewClicked'");
        target.leftTv = Utils.castView(view, R.id.left_tv, "field 'leftTv'", TextView.class);
        leftTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.arrow_tv, "field 'arrowTv' and method 'onViewClicked'");
        target.arrowTv = Utils.castView(view, R.id.arrow_tv, "field 'arrowTv'", TextView.class);
        arrowTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // title and mViewPager only get their fields set; they have no click handling.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.finish_storage_tv, "field 'finishStorageTv' and method 'onViewClicked'");
        target.finishStorageTv = Utils.castView(view, R.id.finish_storage_tv, "field 'finishStorageTv'", TextView.class);
        finishStorageTvView = view;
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
        // Copying target into a local lets the null check and the clearing below work on one
        // value.
        AddClothingFragment target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any repeated call fails at the check above.
        this.target = null;

        target.backTv = null;
        target.leftTv = null;
        target.arrowTv = null;
        target.rightTv = null;
        target.title = null;
        target.mViewPager = null;
        target.finishStorageTv = null;

        // The listeners are removed as well as the fields, so the views no longer reach target
        // through the anonymous listeners.
        backTvView.setOnClickListener(null);
        backTvView = null;
        finishStorageTvView.setOnClickListener(null);
        finishStorageTvView = null;
        leftTvView.setOnClickListener(null);
        leftTvView = null;
        arrowTvView.setOnClickListener(null);
        arrowTvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
