/*
 * Shows a short Toast through the global context.
 */
package com.welrozo.steward.util;

import android.widget.Toast;

/**
 * 吐司
 */
public class T {

    public static void show(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
