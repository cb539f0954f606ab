/*
 * Reads the active network from the system ConnectivityManager and reduces it either to a
 * connected flag or to a three-value status.
 */
package com.cmcc.hbb.android.phone.commonalbum.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class AlbumNetworkUtils {

    public enum NetworkStatus {
        WIFI, MOBILE, OFFLINE
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static NetworkStatus getNetworkStatus(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network and a network that is not yet connected both count as OFFLINE. Every
        // connected type other than Wi-Fi, such as Ethernet or Bluetooth, is reported as MOBILE.
        if (info == null || !info.isConnected()) {
            return NetworkStatus.OFFLINE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkStatus.WIFI;
        }
        return NetworkStatus.MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service yields null, which both public methods treat as offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
