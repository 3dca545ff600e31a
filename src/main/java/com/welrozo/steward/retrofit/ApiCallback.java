/*
 * Adapts an RxJava Subscriber to onSuccess and onFinish callbacks: each emitted item goes to
 * onSuccess, and onFinish runs once when the stream completes or errors, after onFailure has shown
 * the message.
 */
package com.welrozo.steward.retrofit;

import com.welrozo.steward.util.T;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求回调：onSuccess 收到结果，onFinish 在成功和失败之后都会调用
 */
public abstract class ApiCallback<M> extends Subscriber<M> {

    public abstract void onSuccess(M model);

    public abstract void onFinish();

    /**
     * 请求失败，默认提示信息
     */
    public void onFailure(String msg) {
        T.show(msg);
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String msg;
        // An HTTP error shows its status code, so a 500 becomes 服务器异常(500); an IOException gets a
        // fixed network message, and any other error uses getMessage.
        if (e instanceof HttpException) {
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            msg = "网络连接失败，请检查网络";
        } else {
            msg = e.getMessage();
        }
        onFailure(msg);
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
