/*
 * Use case marking every attendance entry as read. Unlike the service-type variant it takes no
 * filter, so the Observable from setAllAttendanceReaded is returned unchanged.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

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
