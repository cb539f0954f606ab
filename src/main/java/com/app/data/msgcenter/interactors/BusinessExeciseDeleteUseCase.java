package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * Use case that deletes one business exercise activity; the item id is bound at construction and
 * cannot change afterwards.
 */
public class BusinessExeciseDeleteUseCase extends BaseUseCase {
    private String mItemId;
    private MsgCenterRepo mRepo;

    public BusinessExeciseDeleteUseCase(String mItemId, MsgCenterRepo mRepo) {
        this.mItemId = mItemId;
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteBusinessExeciseActivity(mItemId);
    }
}
