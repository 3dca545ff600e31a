/*
 * Builds a StateListDrawable with pressed and default entries from two GradientDrawables the first
 * time a colour is set, and installs it as the background. Later colour changes alter the same two
 * drawables, so the button keeps one background object.
 */
package com.welrozo.steward.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose background colour can be set per state from code. Until a colour is set, the
 * background from the layout stays.
 */
public class StateButton extends AppCompatButton {

    private final GradientDrawable mNormalBackground = new GradientDrawable();
    private final GradientDrawable mPressedBackground = new GradientDrawable();
    private StateListDrawable mStateBackground;

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNormalBackgroundColor(int color) {
        mNormalBackground.setColor(color);
        useStateBackground();
    }

    public void setPressedBackgroundColor(int color) {
        mPressedBackground.setColor(color);
        useStateBackground();
    }

    private void useStateBackground() {
        if (mStateBackground == null) {
            mStateBackground = new StateListDrawable();
            // StateListDrawable picks the first matching entry, and an empty state set matches
            // every state, so the pressed entry must come first.
            mStateBackground.addState(new int[]{android.R.attr.state_pressed}, mPressedBackground);
            mStateBackground.addState(new int[]{}, mNormalBackground);
            setBackground(mStateBackground);
        }
        // Redraws so that a colour changed after the first install shows.
        mStateBackground.invalidateSelf();
    }
}
