/*
 * Use case that keeps one item id from construction and passes it to a new MsgCenterRepoImpl to
 * mark that contact book message read.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl;

import rx.Observable;

/**
 * Marks one contact book message read.
 */
public class ContactBookReadUseCase extends BaseUseCase {
    private String itemId;

    public ContactBookReadUseCase(String itemId) {
        // Fixed for the use case's lifetime; marking a different message read needs a new
        // instance.
        this.itemId = itemId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new MsgCenterRepoImpl().setContactBookReaded(itemId);
    }
}
