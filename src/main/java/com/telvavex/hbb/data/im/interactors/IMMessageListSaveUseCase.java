/*
 * Use case that saves a batch of message parameters through the conversation repository. The list
 * given at construction is held by reference and handed to saveIMMessageList when the Observable
 * is built, so changes made to that list before then are included.
 */
package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMConversationRepo;
import com.telvavex.hbb.data.im.requestentity.IMMessageParam;

import java.util.List;

import rx.Observable;

/**
 * 保存消息列表
 */
public class IMMessageListSaveUseCase extends BaseUseCase {

    private IMConversationRepo mRepo;
    private List<IMMessageParam> mParams;

    public IMMessageListSaveUseCase(IMConversationRepo repo , List<IMMessageParam> params){
        mRepo = repo;
        mParams = params;
    }
    /**
     * Builds an {@link Observable} which will be used when executing the current {@link BaseUseCase}.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.saveIMMessageList(mParams);
    }
}
