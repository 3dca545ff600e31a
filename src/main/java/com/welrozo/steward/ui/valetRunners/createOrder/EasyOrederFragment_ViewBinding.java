/*
 * Binds the quick estimate fragment's views from its layout into the fragment's fields. It routes
 * the back, minus, plus and next buttons to the fragment's onViewClicked through debouncing
 * listeners. It keeps those four views so that unbind can detach their listeners. unbind clears
 * every field and throws on a second call.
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
import com.welrozo.steward.widget.StateImageView;

public class EasyOrederFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a later unbind checks that null and throws.
     */
    private EasyOrederFragment target;

    /**
     * Kept only so unbind can clear each button's click listener.
     */
    private View backBtnView;
    private View subtractBtnView;
    private View addBtnView;
    private View nextBtnView;

    @UiThread
    public EasyOrederFragment_ViewBinding(final EasyOrederFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws IllegalStateException when back_btn is missing, and the description
        // names the field and the method.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Here the title has no click handler and is only looked up and cast.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        // Minus and plus share the fragment's handler, which changes the count field by one.
        view = Utils.findRequiredView(source, R.id.subtract_btn, "field 'subtractBtn' and method 'onViewClicked'");
        target.subtractBtn = Utils.castView(view, R.id.subtract_btn, "field 'subtractBtn'", StateImageView.class);
        subtractBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", StateImageView.class);
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // totalPrice is bound without listeners. The fragment adds its text and editor listeners
        // afterwards in initListener.
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields below be cleared after the guard field is nulled.
        EasyOrederFragment target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.title = null;
        target.titleLayout = null;
        target.subtractBtn = null;
        target.count = null;
        target.addBtn = null;
        target.nextBtn = null;
        target.totalPrice = null;

        // Removing the listeners drops the captured fragment reference that each debouncing
        // listener holds.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        subtractBtnView.setOnClickListener(null);
        subtractBtnView = null;
        addBtnView.setOnClickListener(null);
        addBtnView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
