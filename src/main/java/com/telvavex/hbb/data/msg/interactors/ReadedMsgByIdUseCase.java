/*
 * Marks a single item as read: the item id, service type and operate types stored by the
 * constructor go to setReadedByItemId when buildUseCaseObservable is called.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class ReadedMsgByIdUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;

    private int[] mOperateTypes;
    private String mItemId;
    private int mServiceType;

    /**
     * operateTypes is a plain array here but fills the repository's varargs parameter as that same
     * array.
     */
    public ReadedMsgByIdUseCase(PushMsgRepo repo, String itemId, int serviceType, int[] operateTypes) {
        mRepo = repo;
        mItemId = itemId;
        mServiceType = serviceType;
        mOperateTypes = operateTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setReadedByItemId(mItemId, mServiceType, mOperateTypes);
    }
}
