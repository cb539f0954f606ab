/*
 * Thin logging wrapper that sends error messages, with an optional throwable, to Android's log
 * under one fixed tag.
 */
package com.cmcc.hbb.android.phone.commonalbum.crop;

class Log {

    private static final String TAG = "android-crop";

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        android.util.Log.e(TAG, msg, tr);
    }

}
