/*
 * Callback that returns an invitation code string on success or the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

public interface IInvitationCodeCallback {
    void onSuccess(String invitationCode);

    void onFailed(Throwable e);
}
