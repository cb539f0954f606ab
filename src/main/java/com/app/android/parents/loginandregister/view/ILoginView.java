/*
 * Signals login success with no payload, or failure with the error that caused it.
 */
package com.app.android.parents.loginandregister.view;

/**
 * 登录接口
 */
public interface ILoginView {
    void loginSuccess();

    void loginFail(Throwable e);
}
