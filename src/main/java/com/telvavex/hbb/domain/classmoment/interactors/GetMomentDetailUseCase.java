/*
 * Builds the observable for one moment's details by asking the repository for that moment id in
 * the current data mode. The base class then runs it on the given executors.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads one moment's details, from the network, the local store or both as the data mode says;
 * the user and school are those of the request's headers.
 */
public class GetMomentDetailUseCase extends UseCase {
    private final String momentId;
    private final ClassMomentRepo repo;
    /**
     * Stays in effect for later calls of the two-argument execute; only the three-argument execute
     * changes it.
     */
    private ClassMomentRepo.GET_DATA_MODE dataMode = ClassMomentRepo.GET_DATA_MODE.PRIOR_NEWWORK;

    public GetMomentDetailUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  String userId, String schoolId, String momentId, ClassMomentRepo repo) {
        super(threadExecutor, postExecutionThread);
        this.momentId = momentId;
        this.repo = repo;
    }

    public void execute(Subscriber useCaseSubscriber, ClassMomentRepo.GET_DATA_MODE dataMode,
                        Observable.Transformer transformer) {
        // Set before delegating, because the base execute calls buildUseCaseObservable, which
        // reads this field.
        this.dataMode = dataMode;
        execute(useCaseSubscriber, transformer);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.getOneClassMoment(momentId, dataMode);
    }
}
