/*
 * Adds a presenter to BaseFragment. The presenter is built in onCreate from the subclass's
 * createPresenter and detached in onDestroy, which also cancels its requests. showLoading and
 * hideLoading use the progress HUD, and showError passes the message to T.show.
 */
package com.welrozo.steward.base;

import android.os.Bundle;

import com.welrozo.steward.util.T;

/**
 * MVP Fragment基类：在 onCreate 中创建 Presenter，并实现 View 的加载与错误提示
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public void showError(String msg) {
        T.show(msg);
    }

    @Override
    public void onDestroy() {
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        super.onDestroy();
    }
}
