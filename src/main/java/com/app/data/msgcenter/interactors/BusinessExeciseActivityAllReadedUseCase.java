package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * Use case that marks every business exercise activity as read through the repository given at
 * construction.
 */
public class BusinessExeciseActivityAllReadedUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;

    public BusinessExeciseActivityAllReadedUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllBusinessExeciseActivityReaded();
    }
}
