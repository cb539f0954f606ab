/*
 * Callback for a message-box operation that reports either plain success or a failure with a
 * throwable.
 */
package com.app.android.parents.me.viewinterface;

public interface IMessageBoxOptCallback {

    void onSuccess();

    void onFailed(Throwable error);
}
