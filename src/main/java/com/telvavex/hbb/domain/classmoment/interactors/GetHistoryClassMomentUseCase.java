/*
 * Fetches older class moments by passing params, a minimum position and a minimum time to
 * ClassMomentRepo.getOldClassMomentList. All inputs are fixed at construction. The repository
 * field is final, and nothing in the class reassigns params or either bound.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import java.util.Map;

import rx.Observable;

public class GetHistoryClassMomentUseCase extends UseCase {
    private Map<String, String> params;
    private final ClassMomentRepo repo;
    private long minPositon;
    private long minTime;

    public GetHistoryClassMomentUseCase(Map<String, String> params, ClassMomentRepo repo,
                                        long minPositon, long minTime) {
        // Passes null executors to the full constructor, leaving threading to whatever UseCase
        // does with null arguments.
        this(params, repo, null, null, minPositon, minTime);
    }

    public GetHistoryClassMomentUseCase(Map<String, String> params, ClassMomentRepo repo,
                                        ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                        long minPositon, long minTime) {
        super(threadExecutor, postExecutionThread);
        this.params = params;
        this.repo = repo;
        this.minPositon = minPositon;
        this.minTime = minTime;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Returns the repository's raw Observable unchanged. Unlike GetClassMomentCollection,
        // there is no merge with unsent moments and no empty-result check.
        return repo.getOldClassMomentList(params, minPositon, minTime);
    }
}
