package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * Use case that fetches attendance messages from the repository it was built with.
 */
public class AttendancesGetUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public AttendancesGetUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getAttendances();
    }
}
