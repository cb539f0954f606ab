/*
 * Receives the reply to a password change request, or the error that ended it.
 */
package com.app.android.parents.loginandregister.view;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

/**
 * 修改密码接口
 */
public interface IModifyPwdView {
    void onSuccess(BaseResponse response);

    void onFail(Throwable e);
}
