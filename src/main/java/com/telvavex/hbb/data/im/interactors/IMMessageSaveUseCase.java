package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMConversationRepo;
import com.telvavex.hbb.data.im.requestentity.IMMessageParam;

import rx.Observable;

/**
 * 保存消息
 */
public class IMMessageSaveUseCase extends BaseUseCase{

    private IMConversationRepo mRepo;
    /**
     * Message to save, held by reference until the use case is executed.
     */
    private IMMessageParam mParam;

    public IMMessageSaveUseCase(IMConversationRepo repo , IMMessageParam param){
        mRepo = repo;
        mParam = param;
    }
    /**
     * Builds an {@link Observable} which will be used when executing the current {@link BaseUseCase}.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        // Delegates the single save to the repository when executed.
        return mRepo.saveIMMessage(mParam);
    }


}
