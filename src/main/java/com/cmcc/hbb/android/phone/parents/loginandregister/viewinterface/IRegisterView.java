/*
 * Registration result callbacks: a RegisterResponse on success, or the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

public interface IRegisterView {
    void onSuccess(RegisterResponse registerResponse);
    void onFailure(Throwable throwable);
}
