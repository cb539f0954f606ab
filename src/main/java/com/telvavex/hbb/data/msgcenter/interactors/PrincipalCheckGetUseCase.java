/*
 * Wraps MsgCenterRepo.getPrincipalCheck as a use case with no parameters. buildUseCaseObservable
 * returns the constructor-supplied repository's Observable without mapping or filtering.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class PrincipalCheckGetUseCase  extends BaseUseCase {

    private MsgCenterRepo mRepo;

    public PrincipalCheckGetUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getPrincipalCheck();
    }
}
