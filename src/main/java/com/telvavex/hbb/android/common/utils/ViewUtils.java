/*
 * Tests whether a point in screen coordinates falls within a view's bounds as placed on screen.
 */
package com.telvavex.hbb.android.common.utils;

import android.view.View;

/**
 * View geometry helpers.
 */
public class ViewUtils {

    /**
     * True when the screen point (x, y) lies inside the view's on-screen rectangle.
     */
    public static boolean isInViewRect(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Edges count as inside, and x, y must be screen coordinates such as MotionEvent raw
        // values, not view-local ones.
        return x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight();
    }
}
