/*
 * Use case deleting one principal check, chosen by push id, through the repository.
 */
package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class PrincipalCheckDeleteUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private String itemId;

    public PrincipalCheckDeleteUseCase(MsgCenterRepo repo, String itemId) {
        mRepo = repo;
        // The id is fixed at construction, so every Observable this instance builds targets the
        // same item; another id needs a new instance.
        this.itemId = itemId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deletePrincipalCheckByPushId(itemId);
    }
}
