/*
 * Holds the application context in a static field; getContext returns null until init has run.
 */
package com.welrozo.steward.util;

import android.content.Context;

/**
 * 全局Context，由BaseApplication初始化
 */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so no activity is held by the
        // static field.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
