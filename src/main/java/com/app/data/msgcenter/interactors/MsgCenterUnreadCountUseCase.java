/*
 * Use case reporting unread message-center information. It holds only the injected repository and
 * returns the Observable from getUnreadMsgCenterInfo directly whenever buildUseCaseObservable is
 * invoked.
 */
package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class MsgCenterUnreadCountUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public MsgCenterUnreadCountUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getUnreadMsgCenterInfo();
    }
}
