package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMRepo;
import com.telvavex.hbb.data.im.requestentity.IMMessageParam;

import rx.Observable;

/**
 * 更新消息状态
 */
public class IMMessageStatusUpdateUseCase extends BaseUseCase{

    private IMRepo mRepo;
    /**
     * Carries the clientMsgId and new status, plus msgId and createTime when the status is 0.
     */
    private IMMessageParam mParam;

    public IMMessageStatusUpdateUseCase(IMRepo repo ,IMMessageParam param){
        mRepo = repo;
        mParam = param;
    }
    /**
     * Builds an {@link Observable} which will be used when executing the current {@link BaseUseCase}.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        // Delegates the status update to the repository when executed.
        return mRepo.updateMsgStatus(mParam);
    }
}
