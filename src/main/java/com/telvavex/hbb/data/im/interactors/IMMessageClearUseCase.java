package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMRepo;

import rx.Observable;

/**
 * 清空消息
 */
public class IMMessageClearUseCase extends BaseUseCase {

    private IMRepo mRepo;
    /**
     * Conversation whose messages are cleared, fixed at construction.
     */
    private String identifier;

    public IMMessageClearUseCase(IMRepo repo, String identifier) {
        mRepo = repo;
        this.identifier = identifier;
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link BaseUseCase}.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        // Delegates the clear to the repository when executed.
        return mRepo.clearMsg(identifier);
    }
}
