/*
 * Passes the stored RegisterPwdParam object unchanged to setPwd on a new RegisterRepositoryImpl
 * and returns the Observable it gives as this use case's work.
 */
package com.app.data.auth.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.auth.repository.impl.RegisterRepositoryImpl;
import com.app.data.auth.requestentity.RegisterPwdParam;

import rx.Observable;

/**
 * 注册设置密码
 */
public class RegisterPwdUseCase extends BaseUseCase {
    private RegisterPwdParam mParam;

    public RegisterPwdUseCase(RegisterPwdParam param) {
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new RegisterRepositoryImpl().setPwd(mParam);
    }
}
