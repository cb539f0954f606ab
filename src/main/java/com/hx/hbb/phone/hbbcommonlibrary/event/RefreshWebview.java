/*
 * Event with no fields; receivers can only react to its arrival.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

public class RefreshWebview {

    public RefreshWebview() {

    }
}
