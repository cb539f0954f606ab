/*
 * Receives the answer to whether a phone number is registered, or the error that ended the check.
 */
package com.app.android.parents.loginandregister.view;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

/**
 * 校验手机号是否注册接口
 */
public interface ICheckPhoneView {
    void onSuccess(BaseResponse response);

    void onFail(Throwable e);
}
