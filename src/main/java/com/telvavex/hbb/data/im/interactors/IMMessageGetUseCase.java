/*
 * Use case that requests one page of a conversation's messages. The identifier, upper time bound
 * and page size are fixed at construction and passed unchanged to the repository's
 * getIMMessageDatas when the Observable is built.
 */
package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMRepo;

import rx.Observable;

/**
 * 获取消息
 */
public class IMMessageGetUseCase extends BaseUseCase {

    private IMRepo mRepo;
    /**
     * Exclusive upper bound: only messages with an earlier localTime are requested.
     */
    private long maxLocalTime;
    private String identifier;
    private int pageSize;

    public IMMessageGetUseCase(IMRepo repo, String identifier, long maxLocalTime, int pageSize) {
        mRepo = repo;
        this.identifier = identifier;
        this.maxLocalTime = maxLocalTime;
        this.pageSize = pageSize;
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link BaseUseCase}.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getIMMessageDatas(identifier, maxLocalTime, pageSize);
    }
}
