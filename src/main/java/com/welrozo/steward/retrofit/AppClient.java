/*
 * Holds one shared ApiStores that Retrofit builds over OkHttp with Gson conversion and the RxJava
 * adapter, plus a helper that subscribes on the io scheduler and delivers on the Android main
 * thread. getApiStores reads the base URL from SpUtils on every call and rebuilds only when it
 * differs from the last URL used.
 */
package com.welrozo.steward.retrofit;

import com.welrozo.steward.util.SpUtils;
import com.welrozo.steward.util.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 共享的 Retrofit / ApiStores。服务器地址取设置项 "serverUrl"，默认 ApiStores.API_SERVER_URL；
 * 设置改变后下一次取用时重建。
 */
public class AppClient {

    public static final String KEY_SERVER_URL = "serverUrl";

    private static ApiStores mApiStores;
    private static String mBaseUrl;

    /**
     * It is synchronized so that two threads cannot both see a URL change and build two clients;
     * mApiStores and mBaseUrl change together under the lock.
     */
    public static synchronized ApiStores getApiStores() {
        String baseUrl = SpUtils.get(Utils.getContext(), KEY_SERVER_URL, ApiStores.API_SERVER_URL).toString();
        if (mApiStores == null || !baseUrl.equals(mBaseUrl)) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            mApiStores = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiStores.class);
            // mBaseUrl is recorded only after the build succeeds, so if Retrofit rejects the URL
            // the old pair stays and the next call tries again.
            mBaseUrl = baseUrl;
        }
        return mApiStores;
    }

    /**
     * 请求在 io 线程进行，结果回到主线程
     */
    public static <T> Subscription subscribe(Observable<T> observable, Subscriber<? super T> subscriber) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
