/*
 * Wraps MsgCenterRepo.setAllReadedByServiceType as a use case for one service type.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class PushMsgAllReadedUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;
    /**
     * Set once in the constructor and handed to the repository without validation, so marking
     * another type read needs a new instance.
     */
    private int service_type;

    public PushMsgAllReadedUseCase(MsgCenterRepo repo, int serviceType) {
        mRepo = repo;
        service_type = serviceType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllReadedByServiceType(service_type);
    }
}
