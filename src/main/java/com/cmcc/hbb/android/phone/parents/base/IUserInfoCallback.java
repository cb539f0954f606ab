/*
 * Callback for a user info operation, passing the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.base;

public interface IUserInfoCallback {
    void onSuccess();
    void onFailed(Throwable e);
}
