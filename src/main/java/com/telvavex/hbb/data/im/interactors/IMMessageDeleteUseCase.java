package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMRepo;

import rx.Observable;

/**
 * 删除消息
 */
public class IMMessageDeleteUseCase extends BaseUseCase {

    private IMRepo mRepo;
    /**
     * Client-side id of the message to delete; identifier selects which conversation to refresh
     * afterwards.
     */
    private long clientMsgId;
    private String identifier;

    public IMMessageDeleteUseCase(IMRepo repo, long clientMsgId, String identifier) {
        mRepo = repo;
        this.clientMsgId = clientMsgId;
        this.identifier = identifier;
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link BaseUseCase}.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        // Delegates the delete to the repository when executed.
        return mRepo.deleteMsg(clientMsgId, identifier);
    }
}
