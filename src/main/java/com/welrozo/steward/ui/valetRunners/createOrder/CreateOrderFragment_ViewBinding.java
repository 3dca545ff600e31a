/*
 * Binds the create-order fragment's views from an inflated layout into the fragment's fields and
 * routes clicks on six of those views to the fragment's single onViewClicked handler. The
 * constructor looks up every id in the source tree, so it must run on the UI thread against a
 * layout that contains all of them. It keeps its own reference to each clickable view so that
 * unbind can detach the listeners later. unbind clears the fragment's fields and those listeners,
 * and it may be called only once per binding.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class CreateOrderFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is set to null by unbind, and that null is the guard that makes a
     * second unbind throw.
     */
    private CreateOrderFragment target;

    /**
     * These six views are kept only so unbind can remove their click listeners. The fragment's own
     * fields are cleared separately.
     */
    private View backBtnView;
    private View titleView;
    private View checkBalanceView;
    private View gatheringView;
    private View receiptView;
    private View commitView;

    @UiThread
    public CreateOrderFragment_ViewBinding(final CreateOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source. The
        // description string is used only in that error message.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView. The view is returned typed and
        // assigned directly to the fragment's field.
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap triggers
        // onViewClicked once. The anonymous class captures target, which is why unbind has to
        // detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is clickable too and goes to the same handler. The fragment tells the views
        // apart by view.getId().
        view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
        target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for every
        // view that needs no click handler.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
        target.carriage = Utils.findRequiredViewAsType(source, R.id.carriage, "field 'carriage'", TextView.class);
        // checkBox gets no listener here. Clicks in that area are wired on check_balance_layout
        // instead.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.check_balance_layout, "field 'checkBalanceLayout' and method 'onViewClicked'");
        target.checkBalanceLayout = Utils.castView(view, R.id.check_balance_layout, "field 'checkBalanceLayout'", LinearLayout.class);
        checkBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.payStateHite = Utils.findRequiredViewAsType(source, R.id.pay_state_hite, "field 'payStateHite'", TextView.class);
        target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
        target.PaymentPrice = Utils.findRequiredViewAsType(source, R.id.PaymentPrice, "field 'PaymentPrice'", TextView.class);
        target.userRemark = Utils.findRequiredViewAsType(source, R.id.userRemark, "field 'userRemark'", EditText.class);
        target.carriageMsg = Utils.findRequiredViewAsType(source, R.id.carriage_msg, "field 'carriageMsg'", TextView.class);
        target.clothCnt = Utils.findRequiredViewAsType(source, R.id.clothCnt, "field 'clothCnt'", TextView.class);
        target.transNo = Utils.findRequiredViewAsType(source, R.id.trans_no, "field 'transNo'", TextView.class);
        target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recycler_view, "field 'payRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.gathering_btn, "field 'gatheringBtn' and method 'onViewClicked'");
        target.gatheringBtn = Utils.castView(view, R.id.gathering_btn, "field 'gatheringBtn'", Button.class);
        gatheringView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.businessLayout = Utils.findRequiredViewAsType(source, R.id.business_layout, "field 'businessLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onViewClicked'");
        target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
        receiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commitLayout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commitLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is nulled, so the fields below can still be
        // reached while any later call finds null and throws.
        CreateOrderFragment target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the fragment from holding views of a destroyed layout.
        target.backBtn = null;
        target.title = null;
        target.titleLayout = null;
        target.orderNo = null;
        target.business = null;
        target.recyclerView = null;
        target.orderPrice = null;
        target.carriage = null;
        target.checkBox = null;
        target.checkBalanceLayout = null;
        target.payStateHite = null;
        target.payState = null;
        target.PaymentPrice = null;
        target.userRemark = null;
        target.carriageMsg = null;
        target.clothCnt = null;
        target.transNo = null;
        target.payRecyclerView = null;
        target.gatheringBtn = null;
        target.businessLayout = null;
        target.receiptBtn = null;
        target.namePhone = null;
        target.commitBtn = null;
        target.commitLayout = null;

        // Each listener is removed before its reference is dropped, which breaks the path from the
        // view back to the fragment through the captured target.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        checkBalanceView.setOnClickListener(null);
        checkBalanceView = null;
        gatheringView.setOnClickListener(null);
        gatheringView = null;
        receiptView.setOnClickListener(null);
        receiptView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
