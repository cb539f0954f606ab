/*
 * NetUtil returns NETWORK_NO both for no active network and for one not connected.
 */
package com.cmcc.hbb.android.phone.parents.main.util.other.observer;

/**
 * Kind of network the phone is on.
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_NO
}
