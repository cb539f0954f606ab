/*
 * Exposes the repository's lookup of the last grouped push message per service type as a use case.
 * It passes MsgCenterRepo's Observable through without any transformation of its own.
 */
package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class LastGroupPushMsgUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public LastGroupPushMsgUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getLastGroupPushMsgByServiceType();
    }
}
