/*
 * Wraps item deletion as a use case: the repository, item id, server type and operate types given
 * to the constructor are stored and passed unchanged to delMsgItemById when buildUseCaseObservable
 * runs.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class DelMsgByIdUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;

    private int[] mOperateTypes;
    private String mItemId;
    private int mServerType;

    public DelMsgByIdUseCase(PushMsgRepo repo, String itemId, int serverType, int[] operateTypes) {
        mRepo = repo;
        mItemId = itemId;
        mServerType = serverType;
        mOperateTypes = operateTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.delMsgItemById(mItemId, mServerType, mOperateTypes);
    }
}
