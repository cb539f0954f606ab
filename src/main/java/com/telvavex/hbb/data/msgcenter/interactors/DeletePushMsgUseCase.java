/*
 * Use case deleting one push message by its id, passing the repository's Observable through
 * unchanged.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class DeletePushMsgUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private String itemId;

    public DeletePushMsgUseCase(MsgCenterRepo repo, String itemId) {
        mRepo = repo;
        // The id is held for the instance's lifetime and passed unchanged to deletePushMsgById
        // each time the Observable is built.
        this.itemId = itemId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deletePushMsgById(itemId);
    }
}
