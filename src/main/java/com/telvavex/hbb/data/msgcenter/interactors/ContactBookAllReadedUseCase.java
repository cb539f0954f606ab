/*
 * Use case whose observable comes from a fresh MsgCenterRepoImpl on each build, handing the
 * mark-all-read call to it.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl;

import rx.Observable;

/**
 * Marks every contact book message read.
 */
public class ContactBookAllReadedUseCase extends BaseUseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        // A new repository is made each time; no instance is shared between builds.
        return new MsgCenterRepoImpl().setAllContactBookReaded();
    }
}
