/*
 * Receives the reply to an SMS code request made during registration, or its error.
 */
package com.app.android.parents.loginandregister.view;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

/**
 * 注册获取短信验证码接口
 */
public interface IRegisterGetSmsView {
    void onSuccess(BaseResponse response);

    void onFailure(Throwable e);
}
