/*
 * Forwards messages to android.util.Log at debug or error level, turning any object into text with
 * String.valueOf, so null prints as "null".
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;

/**
 * Log output of the data layer and the app; written only while CommonConstants.sLogDebug is on.
 */
public class KLog {

    public static final String TAG = "KLog";

    public static void d(String tag, Object msg) {
        if (CommonConstants.sLogDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        // Messages without a tag of their own share TAG.
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (CommonConstants.sLogDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
