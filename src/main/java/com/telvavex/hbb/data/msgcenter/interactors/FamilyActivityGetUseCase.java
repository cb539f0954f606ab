/*
 * Use case loading family activity entries. It returns the Observable from getFamilyActivity
 * unchanged and keeps no state beyond the repository.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class FamilyActivityGetUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;

    public FamilyActivityGetUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getFamilyActivity();
    }
}
