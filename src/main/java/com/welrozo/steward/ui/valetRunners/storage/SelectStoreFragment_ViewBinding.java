package com.welrozo.steward.ui.valetRunners.storage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.MyLRecyclerView;

public class SelectStoreFragment_ViewBinding implements Unbinder {
    private SelectStoreFragment target;

    private View backBtnView;
    private View storgeGoBtnView;

    @UiThread
    public SelectStoreFragment_ViewBinding(final SelectStoreFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.storge_go_btn, "field 'storgeGoBtn' and method 'onViewClicked'");
        target.storgeGoBtn = Utils.castView(view, R.id.storge_go_btn, "field 'storgeGoBtn'", Button.class);
        storgeGoBtnView = view;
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
        SelectStoreFragment target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.title = null;
        target.orderNo = null;
        target.titleLayout = null;
        target.lrecyclerView = null;
        target.storgeGoBtn = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
        storgeGoBtnView.setOnClickListener(null);
        storgeGoBtnView = null;
    }
}
