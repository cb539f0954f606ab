/*
 * Asks PushMessageRepo.clearAllPushMessage to clear push messages. The thread executor and
 * post-execution thread are handed up to UseCase, and the repository's raw Observable is returned
 * unchanged.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;

public class ClearAllPushMessage extends UseCase {
    private static final String TAG = ClearAllPushMessage.class.getSimpleName();
    private PushMessageRepo repo;


    /**
     * The repository comes first here, before the executors, unlike DeletePublishErrorData, which
     * takes the executors first.
     */
    public ClearAllPushMessage(PushMessageRepo repo, ThreadExecutor
            threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return repo.clearAllPushMessage();
    }
}
