/*
 * registerReceiver stores the listener and registers for connectivity broadcasts once. mRegistered
 * prevents a second registration and makes unregistering an unregistered receiver do nothing.
 * onReceive passes the NetworkUtils status to the listener.
 */
package com.telvavex.hbb.android.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.telvavex.hbb.android.common.utils.NetworkUtils;

/**
 * Tells its listener the network status each time connectivity changes.
 */
public class NetWorkReceiver extends BroadcastReceiver {

    public interface OnNetworkChangeListener {
        void onNetworkChange(NetworkUtils.NetworkStatus status);
    }

    private OnNetworkChangeListener mListener;
    private boolean mRegistered;

    public void registerReceiver(Context context, OnNetworkChangeListener listener) {
        // A call made while already registered is ignored, including the new listener it brings.
        if (context == null || mRegistered) {
            return;
        }
        mListener = listener;
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mRegistered = true;
    }

    public void unRegisterReceiver(Context context) {
        if (context == null || !mRegistered) {
            return;
        }
        try {
            // Throws IllegalArgumentException when the receiver is not registered with this
            // context, for example when a different context is passed; it is caught so the state
            // below is still reset.
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
        }
        mRegistered = false;
        mListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // After unregistration the listener is null, so a broadcast that arrives late is ignored.
        if (mListener != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            mListener.onNetworkChange(NetworkUtils.getNetworkStatus(context));
        }
    }
}
