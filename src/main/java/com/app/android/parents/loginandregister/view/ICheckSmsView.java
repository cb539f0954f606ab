/*
 * Receives the response of an SMS verification code check, or the error that ended it.
 */
package com.app.android.parents.loginandregister.view;

import com.app.data.auth.responseentity.CheckSmsResponse;

/**
 * 校验短信验证码
 */
public interface ICheckSmsView {
    void onSuccessCheckVerifyN(CheckSmsResponse checkSmsResponse);

    void onFailInCheckVerifyN(Throwable e);
}
