/*
 * Passes a type string to PushMessageRepo.setClassMomentMessageReaded. The repository, executors
 * and type are fixed at construction, and the raw Observable is returned unchanged.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;

public class DissmisClassmomentMessage extends UseCase {

    private PushMessageRepo repo;
    private String type;

    /**
     * The type is taken last, after the executors, and both executors are passed straight to
     * UseCase.
     */
    public DissmisClassmomentMessage(PushMessageRepo repo, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread , String type) {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
        this.type = type;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return repo.setClassMomentMessageReaded(type);
    }


}
