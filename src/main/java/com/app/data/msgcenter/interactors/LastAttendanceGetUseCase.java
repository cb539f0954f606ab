package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * Use case that fetches the last attendance entry from the repository given at construction.
 */
public class LastAttendanceGetUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public LastAttendanceGetUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getLastAttendance();
    }
}
