package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * Use case that marks every family activity as read through the repository given at construction.
 */
public class FamilyActivityAllReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public FamilyActivityAllReadedUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllFamilyActivityReaded();
    }
}
