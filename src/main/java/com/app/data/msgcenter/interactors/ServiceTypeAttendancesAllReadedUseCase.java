/*
 * Use case that marks all attendance items of a single service type as read. The constructor's
 * serviceType is passed straight to setAllAttendanceReadedByServiceType every time the Observable
 * is built, and the returned Observable is not altered.
 */
package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class ServiceTypeAttendancesAllReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private int serviceType;

    public ServiceTypeAttendancesAllReadedUseCase(MsgCenterRepo repo, int serviceType) {
        mRepo = repo;
        this.serviceType = serviceType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllAttendanceReadedByServiceType(serviceType);
    }
}
