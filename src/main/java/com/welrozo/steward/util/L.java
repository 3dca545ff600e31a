/*
 * Writes info-level log lines under a single fixed tag.
 */
package com.welrozo.steward.util;

import android.util.Log;

/**
 * 日志
 */
public class L {

    private static final String TAG = "steward";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
