/*
 * Passes the network availability check straight to NetworkUtils.isNetworkAvailable.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;

/**
 * Network check used before a request is sent.
 */
public class ToolNetWork {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
