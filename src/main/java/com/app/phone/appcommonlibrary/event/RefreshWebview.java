package com.app.phone.appcommonlibrary.event;

/**
 * Carries no data; the event type alone signals a refresh.
 */
public class RefreshWebview {

    public RefreshWebview() {

    }
}
