/*
 * Wraps MsgCenterRepo.getUnreadPushMsgGroupCountByServiceType as a use case. It takes no arguments
 * and returns the constructor-supplied repository's Observable unchanged.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 获取未读消息的推送消息
 */

public class UnreadPushMsgGroupCountUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;

    public UnreadPushMsgGroupCountUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getUnreadPushMsgGroupCountByServiceType();
    }
}
