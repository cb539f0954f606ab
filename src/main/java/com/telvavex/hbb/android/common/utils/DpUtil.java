/*
 * Forwards dp-to-pixel conversion to ScreenUtils.dip2px, passing the context and the value
 * unchanged.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DpUtil {

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtils.dip2px(context, dpValue);
    }
}
