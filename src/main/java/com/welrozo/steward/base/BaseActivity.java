/*
 * Base for activities. It hands out the shared ApiStores and collects each request started through
 * addSubscription into one CompositeSubscription. That container is created on first use and
 * cancelled in onDestroy, so responses stop arriving once the activity is gone.
 */
package com.welrozo.steward.base;

import com.welrozo.steward.retrofit.ApiStores;
import com.welrozo.steward.retrofit.AppClient;

import me.yokeyword.fragmentation.SupportActivity;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity基类。initView 由子类在 onCreate 中自己调用。
 */
public abstract class BaseActivity extends SupportActivity {

    private CompositeSubscription mCompositeSubscription;

    protected abstract void initView();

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
    protected void onDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Nulled so a later addSubscription builds a fresh container; an unsubscribed
            // CompositeSubscription cancels anything added to it at once.
            mCompositeSubscription = null;
        }
        super.onDestroy();
    }
}
