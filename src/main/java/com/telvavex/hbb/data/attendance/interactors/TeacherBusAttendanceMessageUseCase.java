/*
 * Checks for new teacher bus attendance messages through
 * TeachingRepo.hasTeacherNewBusAttendanceMessage, optionally with a thread pair given to the
 * UseCase base.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

public class TeacherBusAttendanceMessageUseCase extends UseCase {

    private TeachingRepo repo;

    public TeacherBusAttendanceMessageUseCase(TeachingRepo repo) {
        this.repo = repo;
    }

    /**
     * Hands both threads to the base class so it can schedule the check and deliver its result.
     */
    public TeacherBusAttendanceMessageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, TeachingRepo repo) {
        super(threadExecutor, postExecutionThread);

        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.hasTeacherNewBusAttendanceMessage();
    }
}
