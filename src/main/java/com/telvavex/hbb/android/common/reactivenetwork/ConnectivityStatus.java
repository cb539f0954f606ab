/*
 * Each constant carries a readable description, and toString wraps it, so OFFLINE prints
 * ConnectivityStatus{description='offline'}.
 */
package com.telvavex.hbb.android.common.reactivenetwork;

/**
 * The kind of connection the device has; posted on the event bus when it changes.
 */
public enum ConnectivityStatus {
    UNDEFINED("undefined"),
    WIFI_CONNECTED("connected to WiFi"),
    MOBILE_CONNECTED("connected to mobile network"),
    OFFLINE("offline");

    /**
     * Set once for each constant and read directly, with no getter.
     */
    public final String description;

    ConnectivityStatus(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "ConnectivityStatus{" + "description='" + description + '\'' + '}';
    }
}
