/*
 * Wraps MsgCenterRepo.getLastPrincipalCheck as a use case with no parameters.
 * buildUseCaseObservable returns whatever Observable the constructor-supplied repository yields,
 * with no mapping added here.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class LastPrincipalCheckGetUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;

    public LastPrincipalCheckGetUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getLastPrincipalCheck();
    }
}
