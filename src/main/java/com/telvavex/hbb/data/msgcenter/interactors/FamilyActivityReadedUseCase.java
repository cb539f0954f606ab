/*
 * Use case marking a single family activity entry as read.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class FamilyActivityReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private String itemId;

    public FamilyActivityReadedUseCase(MsgCenterRepo repo, String itemId) {
        mRepo = repo;
        // The item id is stored once and passed to setFamilyActivityReaded on every build, so each
        // instance affects only that entry.
        this.itemId = itemId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setFamilyActivityReaded(itemId);
    }
}
