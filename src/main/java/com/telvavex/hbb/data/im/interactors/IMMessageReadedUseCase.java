package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMConversationRepo;

import rx.Observable;

/**
 * 将消息设置已读
 */
public class IMMessageReadedUseCase extends BaseUseCase {

    private IMConversationRepo mRepo;
    /**
     * Conversation whose messages are marked as read, fixed at construction.
     */
    private String identifier;

    public IMMessageReadedUseCase(IMConversationRepo repo , String identifier){
        mRepo = repo;
        this.identifier = identifier;
    }
    /**
     * Builds an {@link Observable} which will be used when executing the current {@link BaseUseCase}.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        // Delegates the read marking to the repository when executed.
        return mRepo.setIMMessageReadedByIdentifier(identifier);
    }
}
