/*
 * Use case fetching entries via getBusinessExeciseActivity. It returns that Observable without
 * transformation, and the repository is its only state.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class BusinessExeciseGetUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public BusinessExeciseGetUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getBusinessExeciseActivity();
    }
}
