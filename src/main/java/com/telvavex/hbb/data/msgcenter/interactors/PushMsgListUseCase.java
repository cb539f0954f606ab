/*
 * Wraps MsgCenterRepo.getAllPushMsgByServiceType as a use case that lists the push messages of one
 * service type.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class PushMsgListUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;
    /**
     * Fixed per instance, so listing a different type means constructing a new use case.
     */
    private int service_type;

    public PushMsgListUseCase(MsgCenterRepo repo, int serviceType) {
        mRepo = repo;
        service_type = serviceType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getAllPushMsgByServiceType(service_type);
    }
}
