/*
 * Converts dp to pixels and reads the screen width from the global context, which Utils.init must
 * have set first.
 */
package com.welrozo.steward.util;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dip2px(float dpValue) {
        float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3dp at density
        // 1.5 is 4.5, plus 0.5 is 5.0, which gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenW() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
