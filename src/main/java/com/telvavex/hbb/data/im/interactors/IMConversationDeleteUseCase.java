package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMConversationRepo;

import rx.Observable;

/**
 * 删除会话
 */
public class IMConversationDeleteUseCase extends BaseUseCase {

    private IMConversationRepo mRepo;
    /**
     * Conversation to delete, fixed at construction so each delete needs a new instance.
     */
    private String identifier;

    public IMConversationDeleteUseCase(IMConversationRepo repo , String identifier){
        mRepo = repo;
        this.identifier = identifier;
    }
    /**
     * Builds an {@link Observable} which will be used when executing the current {@link BaseUseCase}.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        // Delegates the delete to the repository when executed.
        return mRepo.deleteIMConversation(identifier);
    }
}
