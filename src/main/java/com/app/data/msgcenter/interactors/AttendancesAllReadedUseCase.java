package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * Use case that marks every attendance message as read through the repository; the repo is fixed
 * at construction.
 */
public class AttendancesAllReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public AttendancesAllReadedUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllAttendanceReaded();
    }
}
