/*
 * Use case for setting the password during registration, passing RegisterPwdParam unconverted to a
 * new RegisterRepositoryImpl's setPwd each time the observable is built.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;

import rx.Observable;

public class RegisterPwdUseCase extends BaseUseCase {

    private RegisterPwdParam mParam;

    public RegisterPwdUseCase(RegisterPwdParam mParam) {
        this.mParam=mParam;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new RegisterRepositoryImpl().setPwd(mParam);
    }
}
