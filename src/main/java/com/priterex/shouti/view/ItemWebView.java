/*
 * A MathWebView subclass whose constructors all chain to the four-argument super constructor with
 * zero style defaults, and which turns away every touch event.
 */
package com.priterex.shouti.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ItemWebView extends MathWebView {
    public ItemWebView(Context context) {
        this(context, null);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public ItemWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false without calling super means the web content never receives touches, so the
     * view cannot be scrolled or tapped and the gesture is left to its parent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }
}
