/*
 * Sends the RegisterParam object as is to register on a new RegisterRepositoryImpl and returns its
 * Observable; unlike the SMS step, no map conversion happens.
 */
package com.app.data.auth.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.auth.repository.impl.RegisterRepositoryImpl;
import com.app.data.auth.requestentity.RegisterParam;

import rx.Observable;

/**
 * 注册用例类
 */
public class RegisterUseCase extends BaseUseCase {
    private RegisterParam mParam;

    public RegisterUseCase(RegisterParam param) {
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new RegisterRepositoryImpl().register(mParam);
    }
}
