/*
 * Use case that holds the item and operator ids given at construction and hands both to a new
 * MsgCenterRepoImpl when the observable is built.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl;

import rx.Observable;

/**
 * Deletes one contact book message, found by its item and operator.
 */
public class ContactBookDeleteUsecase extends BaseUseCase {
    private String itemId;
    private String operatorId;

    public ContactBookDeleteUsecase(String itemId, String operatorId) {
        // Stored as given; a null is not checked here and reaches the repository unchanged.
        this.itemId = itemId;
        this.operatorId = operatorId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Both ids are fixed at construction, so every build of this instance targets the same
        // pair.
        return new MsgCenterRepoImpl().deleteContactBookByPushId(itemId, operatorId);
    }
}
