/*
 * Clears bus attendance messages through TeachingRepo.clearBusAttendanceMessage, with an optional
 * pair of threads handed to the UseCase base.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

public class ClearBusAttendanceMessageUseCase extends UseCase {

    private TeachingRepo repo;

    public ClearBusAttendanceMessageUseCase(TeachingRepo repo) {
        this.repo = repo;
    }

    /**
     * Use this constructor when the base must schedule work on the given executor and deliver on
     * the given post-execution thread; the one-argument form gives none.
     */
    public ClearBusAttendanceMessageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, TeachingRepo repo) {
        super(threadExecutor, postExecutionThread);

        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.clearBusAttendanceMessage();
    }
}
