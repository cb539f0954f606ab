/*
 * Use case listing every push message for one service type. The int given to the constructor is
 * forwarded unchanged to getAllPushMsgByServiceType each time the Observable is built.
 */
package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class PushMsgListUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private int service_type;

    public PushMsgListUseCase(MsgCenterRepo repo, int service_type) {
        mRepo = repo;
        this.service_type = service_type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getAllPushMsgByServiceType(service_type);
    }
}
