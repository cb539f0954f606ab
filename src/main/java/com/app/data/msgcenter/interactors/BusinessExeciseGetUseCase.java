package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * Use case that fetches business exercise activities from the repository it was built with.
 */
public class BusinessExeciseGetUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public BusinessExeciseGetUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getBusinessExeciseActivity();
    }
}
