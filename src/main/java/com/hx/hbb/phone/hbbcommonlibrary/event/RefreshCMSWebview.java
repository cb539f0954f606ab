/*
 * Event carrying one boolean flag, isForceReload, set once at construction.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 用于通知刷新CMS
 */
public class RefreshCMSWebview {

    public boolean isForceReload;

    public RefreshCMSWebview(boolean isForceReload) {
        this.isForceReload = isForceReload;
    }
}
