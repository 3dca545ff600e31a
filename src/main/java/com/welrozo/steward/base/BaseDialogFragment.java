/*
 * Base for dialogs. It captures the host activity and resources on attach, removes the title, and
 * in onStart applies the gravity and size chosen through the protected setters to the dialog
 * window over a transparent background. Those setters therefore have to be called before onStart
 * runs, for example from initView. Requests started via addSubscription share one
 * CompositeSubscription that is cancelled in onDestroyView. A DialogSubmitListener given by the
 * caller is kept in a protected field where subclasses can reach it.
 */
package com.welrozo.steward.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welrozo.steward.listener.DialogSubmitListener;
import com.welrozo.steward.retrofit.ApiStores;
import com.welrozo.steward.retrofit.AppClient;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 弹框基类。位置与大小在 initView 中设置，onStart 时应用到窗口。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity activity;
    protected Resources resources;
    protected DialogSubmitListener mDialogSubmitListener;

    private boolean showBottom;
    private boolean showTop;
    private boolean isWithWrap = true;
    private int mWidth;
    private int mHeight;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
        resources = context.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title bar, and theme 0 lets DialogFragment pick its default
        // theme for that style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    protected abstract void initView();

    protected void initListener() {
    }

    public void setOnSubmitClickListener(DialogSubmitListener listener) {
        mDialogSubmitListener = listener;
    }

    /**
     * 显示在底部
     */
    protected void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    /**
     * 显示在顶部
     */
    protected void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    /**
     * true：宽高包裹内容；false：宽为 setWidth 的值（默认铺满），高为 setHeight 的值（默认包裹内容）
     */
    protected void setIsWithWrap(boolean isWithWrap) {
        this.isWithWrap = isWithWrap;
    }

    /**
     * 宽度，单位px
     */
    protected void setWidth(int width) {
        mWidth = width;
    }

    /**
     * 高度，单位px
     */
    protected void setHeight(int height) {
        mHeight = height;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then there is no
        // window to adjust.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom wins over top if both flags are set; with neither set the dialog is centred.
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
        } else if (showTop) {
            params.gravity = Gravity.TOP;
        } else {
            params.gravity = Gravity.CENTER;
        }
        // Example: isWithWrap false, setWidth(600) and no height give width 600px and height
        // WRAP_CONTENT. A width of 0 or less falls back to MATCH_PARENT.
        if (isWithWrap) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.width = mWidth > 0 ? mWidth : ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = mHeight > 0 ? mHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Writing the params back is what makes the window lay itself out again with the new
        // gravity and size.
        window.setAttributes(params);
    }

    protected String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    protected ApiStores apiStores() {
        return AppClient.getApiStores();
    }

    protected <T> void addSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(AppClient.subscribe(observable, subscriber));
    }

    @Override
    public void onDestroyView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Cleared so a view created again later starts a fresh container; adding to an
            // unsubscribed one would cancel the new request at once.
            mCompositeSubscription = null;
        }
        super.onDestroyView();
    }
}
