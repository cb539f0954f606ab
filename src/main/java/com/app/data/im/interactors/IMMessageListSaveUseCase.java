package com.app.data.im.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.im.repository.IMConversationRepo;
import com.app.data.im.requestentity.IMMessageParam;

import java.util.List;

import rx.Observable;

/**
 * 保存消息列表
 */
public class IMMessageListSaveUseCase extends BaseUseCase {

    private IMConversationRepo mRepo;
    /**
     * Messages to save together, held by reference, so later changes to the list are seen on
     * execution.
     */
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
        // Delegates the batch save to the repository when executed.
        return mRepo.saveIMMessageList(mParams);
    }
}
