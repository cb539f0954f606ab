/*
 * Use case that loads user info through an injected AuthRepo instead of creating a repository
 * itself, so the caller chooses the implementation.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.auth.AuthRepo;

import rx.Observable;

public class UserInfoLoadUseCase extends BaseUseCase {

    private AuthRepo mRepo;

    public UserInfoLoadUseCase(AuthRepo authRepo){
        this.mRepo=authRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.loadUserInfo();
    }
}
