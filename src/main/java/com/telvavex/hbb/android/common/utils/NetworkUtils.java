/*
 * Reads the connectivity manager's active network once per call and classifies it.
 * getNetworkStatus checks for Wi-Fi first and then for any connection.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Questions about the active network.
 */
public class NetworkUtils {

    public enum NetworkStatus {
        WIFI, MOBILE, NONE
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both give null, which every check below reads as
        // not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static NetworkStatus getNetworkStatus(Context context) {
        if (isWifi(context)) {
            return NetworkStatus.WIFI;
        }
        // Any connected network that is not Wi-Fi, such as Ethernet, counts as MOBILE here, unlike
        // isMobile, which requires the mobile type.
        if (isNetworkAvailable(context)) {
            return NetworkStatus.MOBILE;
        }
        return NetworkStatus.NONE;
    }
}
