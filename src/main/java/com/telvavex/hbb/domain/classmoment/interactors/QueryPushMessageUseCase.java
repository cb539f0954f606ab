/*
 * Asks the push message repository for unread messages of the service type fixed at construction.
 * Each execute builds a new request and runs it through the base class's scheduling.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;

/**
 * Loads the unread push messages of one service type (see PushMessageEntity.SERVICE_TYPE_*).
 */
public class QueryPushMessageUseCase extends UseCase {
    private final PushMessageRepo repo;
    /**
     * Fixed per instance, so querying another service type needs another use case.
     */
    private final int serviceType;

    public QueryPushMessageUseCase(PushMessageRepo repo, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread, int serviceType) {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
        this.serviceType = serviceType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.getUnreadedMessage(serviceType);
    }
}
