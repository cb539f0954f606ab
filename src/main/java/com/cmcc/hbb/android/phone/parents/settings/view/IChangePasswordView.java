/*
 * Callback for the result of a password change request.
 */
package com.cmcc.hbb.android.phone.parents.settings.view;

public interface IChangePasswordView {
    void onSuccess();
    void onFail(Throwable e);
}
