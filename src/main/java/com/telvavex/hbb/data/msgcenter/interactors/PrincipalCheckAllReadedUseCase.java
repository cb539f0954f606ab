/*
 * Wraps MsgCenterRepo.setAllPrincipalCheckReaded as a use case. It holds only the repository and
 * returns that call's Observable, adding no logic of its own.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class PrincipalCheckAllReadedUseCase  extends BaseUseCase {

    private MsgCenterRepo mRepo;

    public PrincipalCheckAllReadedUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllPrincipalCheckReaded();
    }
}
