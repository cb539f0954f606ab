/*
 * Success-or-failure callback for a message operation, with no payload either way.
 */
package com.app.android.parents.msgcenter.viewinterface;

public interface IMsgOptCallback {
    void onSuccess();
    void onFailed();
}
