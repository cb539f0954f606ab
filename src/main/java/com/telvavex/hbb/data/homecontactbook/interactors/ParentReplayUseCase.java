/*
 * Use case that sends a parent's reply. Building its observable creates a HomeContactBookRepoImpl
 * and returns its parentReplay call for the SendReplyParams given at construction.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;

import rx.Observable;

/**
 * 家长回复
 */
public class ParentReplayUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    /**
     * The same params object is reused each time the observable is built, so changes made to it
     * afterwards show up in later builds.
     */
    private SendReplyParams mParams;

    public ParentReplayUseCase(SendReplyParams mParams) {
        this.mParams = mParams;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        return repo.parentReplay(mParams);
    }
}
