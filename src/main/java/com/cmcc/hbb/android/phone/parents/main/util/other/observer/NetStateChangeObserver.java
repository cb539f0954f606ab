/*
 * Registered with NetStateChangeReceiver, which calls one of the two methods per connectivity
 * broadcast.
 */
package com.cmcc.hbb.android.phone.parents.main.util.other.observer;

/**
 * Told when the network goes away or comes back.
 */
public interface NetStateChangeObserver {

    void onNetDisconnected();

    void onNetConnected(NetworkType networkType);
}
