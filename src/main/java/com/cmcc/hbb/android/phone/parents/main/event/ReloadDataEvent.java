/*
 * Event carrying one flag that tells subscribers whether to reload even when nothing changed.
 */
package com.cmcc.hbb.android.phone.parents.main.event;

/**
 * @desc 加载学生列表,如果强制加载,则一定重新加载
 */

public class ReloadDataEvent {
    public boolean isForceReload;

    public ReloadDataEvent(boolean isForceReload) {
        this.isForceReload = isForceReload;
    }
}
