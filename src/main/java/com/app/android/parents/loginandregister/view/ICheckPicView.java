/*
 * Receives the response of a picture verification code check, or the error that ended it.
 */
package com.app.android.parents.loginandregister.view;

import com.app.data.auth.responseentity.CheckPicResponse;

/**
 * 校验图形验证码
 */
public interface ICheckPicView {
    void onSuccessCheckVerifyP(CheckPicResponse checkPicResponse);

    void onFailInCheckVerifyP(Throwable e);
}
