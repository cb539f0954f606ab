/*
 * Forwards connectivity broadcasts to one listener as a WIFI, MOBILE or OFFLINE status, which
 * AlbumNetworkUtils reads fresh for each broadcast. registerReceiver must run before anything is
 * delivered, and unRegisterReceiver undoes it. The mRegistered flag lets the unregister step be
 * called more than once, or without a prior register, without calling into the context.
 */
package com.cmcc.hbb.android.phone.commonalbum.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumNetworkUtils;

/**
 * 网络变化监听：网络状态改变时通知监听者
 */
public class NetWorkReceiver extends BroadcastReceiver {

    public interface OnNetworkChangeListener {
        void onNetworkChange(AlbumNetworkUtils.NetworkStatus status);
    }

    private OnNetworkChangeListener mListener;
    private boolean mRegistered;

    public void registerReceiver(Context context, OnNetworkChangeListener listener) {
        mListener = listener;
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mRegistered = true;
    }

    public void unRegisterReceiver(Context context) {
        if (mRegistered && context != null) {
            context.unregisterReceiver(this);
            mRegistered = false;
        }
        // The listener is cleared even when nothing was registered or the context is null, so
        // onReceive ignores any later broadcast.
        mListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            mListener.onNetworkChange(AlbumNetworkUtils.getNetworkStatus(context));
        }
    }
}
