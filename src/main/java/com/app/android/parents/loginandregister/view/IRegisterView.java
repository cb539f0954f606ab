/*
 * Receives the registration response on success, or the error on failure.
 */
package com.app.android.parents.loginandregister.view;

import com.app.data.auth.responseentity.RegisterResponse;

public interface IRegisterView {
    void onSuccess(RegisterResponse registerResponse);

    void onFailure(Throwable e);
}
