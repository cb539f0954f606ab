/*
 * Use case that publishes a message-box entry: the constructor keeps the repository and publish
 * parameter, and buildUseCaseObservable returns publishMessageBox's stream for that parameter
 * unchanged.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MessageBoxRepo;
import com.telvavex.hbb.data.mine.requestentity.MessageBoxPublishParam;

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
