/*
 * Base for the app's fragments on the Fragmentation library. When useEventBus returns true it
 * registers with the default EventBus from onCreate until onDestroy. It gathers requests from
 * addSubscription into one CompositeSubscription made on first use, and keeps a single reusable
 * progress HUD. onDestroyView closes the HUD and cancels the requests, so view-bound work does not
 * outlive the view, while the EventBus registration lasts until onDestroy. It also offers small
 * view helpers: status-bar colour, RecyclerView layout managers, a drawer-opening nav button and a
 * red-asterisk label for required fields.
 */
package com.welrozo.steward.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrozo.steward.retrofit.ApiStores;
import com.welrozo.steward.retrofit.AppClient;
import com.welrozo.steward.util.SpanUtils;
import com.welrozo.steward.widget.ZProgressHUD;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportFragment;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment基类。initView/initListener 由子类自己调用。
 */
public abstract class BaseFragment extends SupportFragment {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    protected Resources resources;
    protected boolean isVisible;
    private CompositeSubscription mCompositeSubscription;
    private ZProgressHUD mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        resources = context.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when registering an object without @Subscribe methods, so registration
        // is opt-in and paired with the unregister in onDestroy.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract void initView();

    protected void initListener() {
    }

    /**
     * 有 @Subscribe 方法的子类返回 true
     */
    protected boolean useEventBus() {
        return false;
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

    /**
     * Also nulls the container so later requests go into a new one, because an unsubscribed
     * CompositeSubscription cancels anything added afterwards.
     */
    protected void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    public ZProgressHUD showProgressDialog() {
        return showProgressDialog("加载中...");
    }

    /**
     * The HUD is made once per fragment and reused; calling again while it is showing only changes
     * the message, so overlapping loads do not stack dialogs.
     */
    public ZProgressHUD showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = ZProgressHUD.getInstance(_mActivity);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        return mProgressDialog;
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 设置状态栏颜色（颜色资源id）
     */
    protected void setStatusBarTintColor(int colorRes) {
        // Window.setStatusBarColor exists only from Lollipop on; older devices keep their current
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            _mActivity.getWindow().setStatusBarColor(getColors(colorRes));
        }
    }

    protected int getColors(int colorRes) {
        return ContextCompat.getColor(_mActivity, colorRes);
    }

    protected String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 关闭当前页面
     */
    protected void finish() {
        pop();
    }

    protected void initLinearRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    }

    protected void initGridRecyclerView(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, spanCount));
    }

    /**
     * 标题栏左侧按钮：打开宿主页面的侧滑菜单
     */
    protected void initToolbarNav(ImageView navButton) {
        // The drawer is looked up at click time, not when the button is set up, so a drawer added
        // to the activity later is still found.
        navButton.setOnClickListener(v -> {
            DrawerLayout drawer = findDrawer(_mActivity.getWindow().getDecorView());
            if (drawer != null) {
                drawer.openDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * Depth-first search from the given view that returns the first DrawerLayout in child order,
     * or null if there is none; in that case the nav click does nothing.
     */
    private static DrawerLayout findDrawer(View view) {
        if (view instanceof DrawerLayout) {
            return (DrawerLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DrawerLayout drawer = findDrawer(group.getChildAt(i));
                if (drawer != null) {
                    return drawer;
                }
            }
        }
        return null;
    }

    /**
     * 必填项标题：前面加红色 *
     */
    protected CharSequence mustSpanText(String text) {
        // Example: "Name" becomes a red "*" followed by "Name".
        return new SpanUtils().append("*").setForegroundColor(Color.RED).append(text).create();
    }

    @Override
    public void onDestroyView() {
        // Closing the HUD and cancelling requests here ties both to the view's lifetime, so later
        // callbacks do not reach views that no longer exist.
        dismissProgressDialog();
        onUnsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Uses the same condition as onCreate, so useEventBus must give a fixed answer for a given
        // fragment or register and unregister fall out of step.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
