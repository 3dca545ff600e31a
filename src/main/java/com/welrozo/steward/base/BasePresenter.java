/*
 * Base for MVP presenters. It holds the attached view and the shared ApiStores, and collects
 * requests from addSubscription into a CompositeSubscription made on first use. detachView drops
 * the view reference, then cancels those requests.
 */
package com.welrozo.steward.base;

import com.welrozo.steward.retrofit.ApiStores;
import com.welrozo.steward.retrofit.AppClient;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类
 */
public class BasePresenter<V> {

    protected V mvpView;
    protected ApiStores apiStores = AppClient.getApiStores();
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
        onUnsubscribe();
    }

    /**
     * RxJava 取消注册，以避免内存泄露
     */
    public void onUnsubscribe() {
        // The container is dropped either way, so the next addSubscription starts a new one even
        // if this one held nothing.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }

    protected <T> void addSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(AppClient.subscribe(observable, subscriber));
    }
}
