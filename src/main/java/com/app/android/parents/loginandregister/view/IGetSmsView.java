/*
 * Receives the server's reply to a request for an SMS verification code, or its error.
 */
package com.app.android.parents.loginandregister.view;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

/**
 * 获取短信验证码接口
 */
public interface IGetSmsView {
    void onSuccessInGetVerifyN(BaseResponse baseResponse);

    void onFailInGetVerifyN(Throwable e);
}
