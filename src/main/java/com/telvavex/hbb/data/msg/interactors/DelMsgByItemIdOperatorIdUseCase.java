/*
 * Turns one message deletion into a use case: the constructor stores the item id, operator id,
 * server type and operate types, and buildUseCaseObservable passes them to the repository.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class DelMsgByItemIdOperatorIdUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;

    private int[] mOperateTypes;
    private String mItemId;
    private String mOperatorId;
    private int mServerType;

    public DelMsgByItemIdOperatorIdUseCase(PushMsgRepo repo, String itemId, String operatorId, int serverType, int[] operateTypes) {
        mRepo = repo;
        mItemId = itemId;
        mOperatorId = operatorId;
        mServerType = serverType;
        mOperateTypes = operateTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Picks the overload that takes an operator id, because the second argument is a String;
        // the stored int array fills the varargs parameter directly.
        return mRepo.delMsgItemById(mItemId, mOperatorId, mServerType, mOperateTypes);
    }
}
