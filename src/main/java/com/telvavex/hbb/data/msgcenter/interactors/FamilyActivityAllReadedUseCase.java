/*
 * Use case marking all family activity entries as read. It takes no parameters, so it simply
 * returns the Observable from setAllFamilyActivityReaded without changes.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class FamilyActivityAllReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public FamilyActivityAllReadedUseCase(MsgCenterRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllFamilyActivityReaded();
    }
}
