/*
 * Clears a parent's bus attendance messages through TeachingRepo.clearParentBusAttendanceMessage.
 * It can optionally be given a thread pair for the UseCase base.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

public class ClearParentBusAttendanceMessageUseCase extends UseCase {
    private TeachingRepo repo;

    public ClearParentBusAttendanceMessageUseCase(TeachingRepo repo) {
        this.repo = repo;
    }

    /**
     * Hands the executor and post-execution thread to the base class, which controls where the
     * clear runs and where results arrive.
     */
    public ClearParentBusAttendanceMessageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, TeachingRepo repo) {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.clearParentBusAttendanceMessage();
    }
}
