/*
 * Use case that submits registration, passing the stored RegisterParam object unconverted to a new
 * RegisterRepositoryImpl's register each time the observable is built.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;

import rx.Observable;

public class RegisterUseCase extends BaseUseCase {

    private RegisterParam mParam;

    public RegisterUseCase(RegisterParam mParam) {
        this.mParam=mParam;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new RegisterRepositoryImpl().register(mParam);
    }
}
