/*
 * Wraps MsgCenterRepo.deletePrincipalCheckByPushId as a use case for a single item.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class PrincipalCheckDeleteUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;
    /**
     * Fixed at construction and passed through unchecked, so deleting any other item needs a new
     * instance.
     */
    private String itemId;

    public PrincipalCheckDeleteUseCase(MsgCenterRepo repo, String id) {
        mRepo = repo;
        itemId = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deletePrincipalCheckByPushId(itemId);
    }
}
