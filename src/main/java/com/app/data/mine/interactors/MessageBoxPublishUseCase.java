/*
 * Use case that publishes a message box entry: the repository and parameter object captured at
 * construction are passed to publishMessageBox whenever the base class builds the observable, so
 * the same parameter instance is used on every execution.
 */
package com.app.data.mine.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.mine.repository.MessageBoxRepo;
import com.app.data.mine.requestentity.MessageBoxPublishParam;

import rx.Observable;

public class MessageBoxPublishUseCase extends BaseUseCase {
    private MessageBoxRepo mRepo;

    private MessageBoxPublishParam mParam;

    public MessageBoxPublishUseCase(MessageBoxRepo repo, MessageBoxPublishParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.publishMessageBox(mParam);
    }
}
