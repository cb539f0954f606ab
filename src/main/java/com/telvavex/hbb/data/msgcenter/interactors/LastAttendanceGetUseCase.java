/*
 * Use case fetching the latest attendance entry. It returns the Observable from getLastAttendance
 * directly, with no mapping or threading added here.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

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
