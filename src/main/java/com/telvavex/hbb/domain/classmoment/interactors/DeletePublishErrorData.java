/*
 * Passes a long id to ClassMomentRepo.deleteUncompleteData. The thread executor and post-execution
 * thread go to UseCase, and the repository's raw Observable is returned unchanged.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;

public class DeletePublishErrorData extends UseCase {
    private ClassMomentRepo repo;
    private long id;

    /**
     * The executors come before the repository and id here, the reverse of the order
     * ClearAllPushMessage uses.
     */
    public DeletePublishErrorData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  ClassMomentRepo repo, long id) {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.deleteUncompleteData(id);
    }
}
