/*
 * Use case counting unread push messages grouped by service type. It takes no parameters of its
 * own and returns the repository's Observable unchanged, so any filtering is left to
 * MsgCenterRepo.
 */
package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class UnreadPushMsgGroupCountUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public UnreadPushMsgGroupCountUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getUnreadPushMsgGroupCountByServiceType();
    }
}
