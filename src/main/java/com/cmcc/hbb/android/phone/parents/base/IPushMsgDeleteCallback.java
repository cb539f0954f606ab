/*
 * Callback for a push message deletion, reporting success or failure without details.
 */
package com.cmcc.hbb.android.phone.parents.base;

public interface IPushMsgDeleteCallback {
    void onSuccess();
    void onFailed();
}
