/*
 * Use case removing one item through deleteBusinessExeciseActivity, returning the repository's
 * Observable directly.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class BusinessExeciseDeleteUseCase extends BaseUseCase {
    private String mItemId;
    private MsgCenterRepo mRepo;

    /**
     * The constructor takes the id first, then the repository. Swapping them will not compile
     * because the types differ, and the id is reused on every build.
     */
    public BusinessExeciseDeleteUseCase(String mItemId, MsgCenterRepo mRepo) {
        this.mItemId = mItemId;
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteBusinessExeciseActivity(mItemId);
    }
}
