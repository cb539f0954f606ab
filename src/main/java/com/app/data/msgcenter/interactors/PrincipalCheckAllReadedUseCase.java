/*
 * Use case that marks every principal check as read through the repository. It needs no arguments,
 * so the Observable from setAllPrincipalCheckReaded is returned as is.
 */
package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class PrincipalCheckAllReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public PrincipalCheckAllReadedUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllPrincipalCheckReaded();
    }
}
