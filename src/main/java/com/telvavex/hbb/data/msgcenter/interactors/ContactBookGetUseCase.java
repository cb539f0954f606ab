/*
 * Use case with no parameters that builds its observable from a fresh MsgCenterRepoImpl's
 * getContactBook.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl;

import rx.Observable;

/**
 * Loads the contact book messages of the message center.
 */
public class ContactBookGetUseCase extends BaseUseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        // A repository is created on every build, so no repository instance is reused.
        return new MsgCenterRepoImpl().getContactBook();
    }
}
