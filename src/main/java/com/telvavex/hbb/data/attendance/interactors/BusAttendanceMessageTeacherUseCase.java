/*
 * Asks TeachingRepo whether a teacher has new bus attendance messages, as an observable built on
 * demand by the UseCase base.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

public class BusAttendanceMessageTeacherUseCase extends UseCase {
    private TeachingRepo repo;

    /**
     * Relies on the base class's no-argument constructor, so no executor or post-execution thread
     * is given here.
     */
    public BusAttendanceMessageTeacherUseCase(TeachingRepo repo) {
        this.repo = repo;
    }

    /**
     * Passes both threads to the UseCase base, which decides where the repository observable runs
     * and delivers.
     */
    public BusAttendanceMessageTeacherUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, TeachingRepo repo) {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.hasNewBusAttendanceMessageTeacher();
    }
}
