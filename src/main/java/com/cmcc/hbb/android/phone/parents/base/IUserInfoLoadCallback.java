/*
 * Callback for loading user info, passing the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.base;

public interface IUserInfoLoadCallback {
    void onSuccess();
    void onFailed(Throwable e);
}
