/*
 * Writes a window type into the given layout params: TYPE_TOAST from API 19 (KITKAT) upward, and
 * TYPE_PHONE on older releases.
 */
package com.telvavex.hbb.android.common.util;

import android.os.Build;
import android.view.WindowManager;

public class QMUIWindowHelper {

    /**
     * 设置警报
     *
     * @param wmLayoutParams LayoutParams
     */
    public static void setWindowType(WindowManager.LayoutParams wmLayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wmLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            wmLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
    }
}
