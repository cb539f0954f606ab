package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMConversationRepo;

import rx.Observable;

/**
 * 获取会话列表
 */
public class IMConversationDatasGetUseCase extends BaseUseCase{

    /**
     * Repository that supplies the conversation list.
     */
    private IMConversationRepo mRepo;

    public IMConversationDatasGetUseCase(IMConversationRepo repo){
        mRepo = repo;
    }
    /**
     * Builds an {@link Observable} which will be used when executing the current {@link BaseUseCase}.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        // Work is deferred until the base use case subscribes to this observable.
        return mRepo.getIMConversationDatas();
    }
}
