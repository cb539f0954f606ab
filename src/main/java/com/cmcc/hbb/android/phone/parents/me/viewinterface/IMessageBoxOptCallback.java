/*
 * Reports success or failure of a message box operation; no result data is passed.
 */
package com.cmcc.hbb.android.phone.parents.me.viewinterface;

public interface IMessageBoxOptCallback {
    void onSuccess();
    void onFailed(Throwable e);
}
