/*
 * All static methods act on one shared instance, which fans each connectivity broadcast out to its
 * observer list. Registering the receiver and adding observers are separate steps: observers hear
 * nothing until registerReceiver has run, and mRegistered keeps register and unregister calls
 * balanced so repeats are ignored.
 */
package com.cmcc.hbb.android.phone.parents.main.util.other.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.cmcc.hbb.android.phone.parents.main.util.other.net.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for network changes while a screen registers it and tells the registered observers.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    private static final NetStateChangeReceiver sInstance = new NetStateChangeReceiver();

    private final List<NetStateChangeObserver> mObservers = new ArrayList<>();
    private boolean mRegistered;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // Reads the state at delivery time, so every observer gets the same type for this
        // broadcast.
        NetworkType type = NetUtil.getNetworkType(context);
        // Iterates over a copy so an observer may unregister itself inside its callback without a
        // ConcurrentModificationException.
        for (NetStateChangeObserver observer : new ArrayList<>(mObservers)) {
            if (type == NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    public static void registerReceiver(Context context) {
        if (context == null || sInstance.mRegistered) {
            return;
        }
        // Registered on the application context, so it stays registered after the calling screen
        // finishes, until unRegisterReceiver runs.
        context.getApplicationContext().registerReceiver(sInstance,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        sInstance.mRegistered = true;
    }

    public static void unRegisterReceiver(Context context) {
        if (context == null || !sInstance.mRegistered) {
            return;
        }
        context.getApplicationContext().unregisterReceiver(sInstance);
        sInstance.mRegistered = false;
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // A duplicate is ignored, so an observer registered twice is still told once.
        if (observer != null && !sInstance.mObservers.contains(observer)) {
            sInstance.mObservers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        sInstance.mObservers.remove(observer);
    }
}
