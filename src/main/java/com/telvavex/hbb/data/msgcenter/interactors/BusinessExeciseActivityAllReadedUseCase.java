/*
 * Use case that marks all items handled by setAllBusinessExeciseActivityReaded as read. It needs
 * no arguments and returns the repository's Observable as is.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class BusinessExeciseActivityAllReadedUseCase extends BaseUseCase {

    private MsgCenterRepo mRepo;

    public BusinessExeciseActivityAllReadedUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllBusinessExeciseActivityReaded();
    }
}
