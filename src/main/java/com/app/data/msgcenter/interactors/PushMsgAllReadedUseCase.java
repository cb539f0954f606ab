/*
 * Use case marking all push messages of one service type as read.
 */
package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class PushMsgAllReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private int service_type;

    public PushMsgAllReadedUseCase(MsgCenterRepo repo, int service_type) {
        mRepo = repo;
        // The service type is stored once and reused on every call to buildUseCaseObservable, so
        // marking a different type needs a new instance.
        this.service_type = service_type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllReadedByServiceType(service_type);
    }
}
