package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * Use case that marks a single family activity as read; the item id is captured at construction.
 */
public class FamilyActivityReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private String itemId;

    public FamilyActivityReadedUseCase(MsgCenterRepo repo, String itemId) {
        mRepo = repo;
        this.itemId = itemId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setFamilyActivityReaded(itemId);
    }
}
