/*
 * Wraps a PopupWindow that is set up through the nested builder: setters record the view, size and
 * dim option, and create() builds the window once. showAsDropDown dims the host activity when
 * asked, and the dismiss listener undoes the dimming however the window closes.
 */
package com.welrozo.steward.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with a builder. With the background dark option the activity behind is
 * dimmed while the window shows.
 */
public class CustomPopWindow {

    private final Context mContext;
    private View mContentView;
    /**
     * Both sizes default to WRAP_CONTENT when size() is never called.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mIsBackgroundDark;
    /**
     * Stays null until create() calls build(), so showAsDropDown and dissmiss need create() to
     * have run first.
     */
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private void build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        // Focusable, outside-touchable and a non-null background together let a tap outside the
        // window or the Back key dismiss it; the transparent drawable adds no visible background.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Restoring alpha here covers every way the window can close, including outside taps.
        mPopupWindow.setOnDismissListener(() -> {
            if (mIsBackgroundDark) {
                setBackgroundAlpha(1f);
            }
        });
    }

    private void setBackgroundAlpha(float alpha) {
        // Dimming only applies when the context is an Activity; any other context leaves the
        // window as it is.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        if (mIsBackgroundDark) {
            // An alpha of 0.7 dims the host window until the dismiss listener sets it back to 1.
            setBackgroundAlpha(0.7f);
        }
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Every setter writes straight into one CustomPopWindow; calls made after create() change
     * fields but not the PopupWindow that was already built.
     */
    public static class PopupWindowBuilder {

        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mCustomPopWindow.mIsBackgroundDark = dark;
            return this;
        }

        /**
         * Sizes in pixels, or MATCH_PARENT (-1) / WRAP_CONTENT (-2).
         */
        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public CustomPopWindow create() {
            // Reads the content view, size and dim flag at this moment, so every setter must be
            // called before create().
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
