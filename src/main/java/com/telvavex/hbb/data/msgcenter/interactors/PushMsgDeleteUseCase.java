/*
 * Wraps PushMsgRepo.deletePushMsg as a use case bound to one service type.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class PushMsgDeleteUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;
    /**
     * Captured at construction and handed to deletePushMsg unchanged each time the observable is
     * built.
     */
    private int service_type;

    public PushMsgDeleteUseCase(PushMsgRepo repo, int serviceType) {
        mRepo = repo;
        service_type = serviceType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deletePushMsg(service_type);
    }
}
