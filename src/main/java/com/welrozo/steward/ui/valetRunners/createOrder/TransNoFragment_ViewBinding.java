/*
 * Binds the transport-number fragment's views and click handlers. The constructor finds each
 * required view by id, casts it into the target's field, and gives the back, sweep and commit
 * buttons debouncing click listeners. All three forward to the target's onViewClicked. unbind
 * nulls every bound field, detaches the three listeners, and throws if it is called again.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class TransNoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which is also the marker for a repeated call.
     */
    private TransNoFragment target;

    /**
     * Only the three clickable views are retained here, so unbind can clear their listeners.
     */
    private View view2131755171;
    private View view2131755325;
    private View view2131755399;

    @UiThread
    public TransNoFragment_ViewBinding(final TransNoFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails if back_btn is missing. The description string identifies the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        view2131755171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views receive no listener, so they are only assigned to the target and not kept
        // locally.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // sweep_btn shares onViewClicked with back_btn and commit_btn, and the target switches on
        // the view id.
        view = Utils.findRequiredView(source, R.id.sweep_btn, "field 'sweepBtn' and method 'onViewClicked'");
        target.sweepBtn = Utils.castView(view, R.id.sweep_btn, "field 'sweepBtn'", ImageView.class);
        view2131755325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userRemark = Utils.findRequiredViewAsType(source, R.id.userRemark, "field 'userRemark'", EditText.class);
        // The commit listener fires whatever the button's enabled state is when a click occurs.
        // The fragment's watcher governs whether clicks are accepted.
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
        view2131755399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.transNo = Utils.findRequiredViewAsType(source, R.id.trans_no, "field 'transNo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransNoFragment target = this.target;
        // Guards against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.title = null;
        target.titleLayout = null;
        target.orderNo = null;
        target.business = null;
        target.recyclerView = null;
        target.sweepBtn = null;
        target.userRemark = null;
        target.commitBtn = null;
        target.transNo = null;

        // Detaching listeners releases the anonymous objects that reference the fragment.
        view2131755171.setOnClickListener(null);
        view2131755171 = null;
        view2131755325.setOnClickListener(null);
        view2131755325 = null;
        view2131755399.setOnClickListener(null);
        view2131755399 = null;

    }
}
