package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * Use case that fetches family activities from the repository it was built with.
 */
public class FamilyActivityGetUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;

    public FamilyActivityGetUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getFamilyActivity();
    }
}
