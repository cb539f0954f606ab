/*
 * Wraps the repository's latest family activity query as a use case. The override hands back
 * MsgCenterRepo's Observable unchanged, with no mapping, filtering or scheduling added here.
 */
package com.app.data.msgcenter.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class LastFamilyActivityGetUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public LastFamilyActivityGetUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getLastFamilyActivity();
    }
}
