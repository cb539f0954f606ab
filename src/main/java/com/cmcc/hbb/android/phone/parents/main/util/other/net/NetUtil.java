/*
 * getNetworkType reads the active network from the system ConnectivityManager and sorts it into
 * none, Wi-Fi or mobile; isNetworkAvailable applies it to the application instance.
 */
package com.cmcc.hbb.android.phone.parents.main.util.other.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.main.util.other.observer.NetworkType;

/**
 * State of the phone's network.
 */
public class NetUtil {

    public static boolean isNetworkAvailable() {
        return getNetworkType(ParentApplication.getInstance()) != NetworkType.NETWORK_NO;
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end as NETWORK_NO rather than an exception.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        // Any connected type other than Wi-Fi, Ethernet included, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.NETWORK_WIFI : NetworkType.NETWORK_MOBILE;
    }
}
