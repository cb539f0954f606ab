/*
 * Reads screen size and density from the context's display metrics and converts between dp and
 * pixels, rounding to the nearest pixel; it also focuses a view and asks the input method to show
 * the keyboard for it.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen sizes and dp conversion.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Height in pixels of a one-dp divider line, at least one pixel.
     */
    public static int getDividerHeight(Context context) {
        // Half a dp gives 0 px at density 0.75 (0.375 + 0.5 truncates to 0), so the max lifts it
        // to 1; at density 3 it gives 2.
        return Math.max(1, dip2px(context, 0.5f));
    }

    public static void showSoftInput(Context context, View view) {
        // Focus comes first because the input method only shows for the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
