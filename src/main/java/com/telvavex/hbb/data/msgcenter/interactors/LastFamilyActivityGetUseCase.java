/*
 * Wraps MsgCenterRepo.getLastFamilyActivity as a use case. The repository is fixed at
 * construction, and each buildUseCaseObservable call asks it for a fresh Observable.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class LastFamilyActivityGetUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;

    public LastFamilyActivityGetUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getLastFamilyActivity();
    }
}
