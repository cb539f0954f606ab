/*
 * Receives the reply to the registration step that submits the password, or its error.
 */
package com.app.android.parents.loginandregister.view;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

/**
 * 注册第二步输入密码接口
 */
public interface IRegisterPwdView {
    void onSuccess(BaseResponse response);

    void onFailure(Throwable e);
}
