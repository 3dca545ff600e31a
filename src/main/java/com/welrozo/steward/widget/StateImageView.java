/*
 * Draws the image at about half opacity (128 of 255) while pressed, recomputing the alpha on every
 * drawable-state change.
 */
package com.welrozo.steward.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image button that fades while pressed.
 */
public class StateImageView extends AppCompatImageView {

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setImageAlpha(isPressed() ? 128 : 255);
    }
}
