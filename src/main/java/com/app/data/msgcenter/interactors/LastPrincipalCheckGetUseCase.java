/*
 * Use case for fetching the most recent principal check record. buildUseCaseObservable returns
 * whatever Observable MsgCenterRepo.getLastPrincipalCheck produces, untouched, and the repository
 * is its only state.
 */
package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class LastPrincipalCheckGetUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public LastPrincipalCheckGetUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getLastPrincipalCheck();
    }
}
