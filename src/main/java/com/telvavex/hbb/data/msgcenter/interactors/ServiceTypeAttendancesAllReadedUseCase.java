/*
 * Wraps MsgCenterRepo.setAllAttendanceReadedByServiceType as a use case for one service type.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class ServiceTypeAttendancesAllReadedUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;

    /**
     * Set only in the constructor, where the parameter of the same name shadows it, so the
     * assignment must go through this. The value reaches the repository unchanged.
     */
    private int serviceType;
    public ServiceTypeAttendancesAllReadedUseCase(MsgCenterRepo repo,int serviceType) {
        mRepo = repo;
        this.serviceType=serviceType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllAttendanceReadedByServiceType(serviceType);
    }
}
