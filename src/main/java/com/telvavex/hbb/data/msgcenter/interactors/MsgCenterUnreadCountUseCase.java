/*
 * Exposes MsgCenterRepo.getUnreadMsgCenterInfo as a use case. The repository passed in at
 * construction does all the work, and its Observable is returned without transformation.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * // Description:未读消息的数量的统计
 **/
public class MsgCenterUnreadCountUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public MsgCenterUnreadCountUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getUnreadMsgCenterInfo();
    }
}
