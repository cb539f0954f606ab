/*
 * Asks the teaching repository whether a teacher has new bus attendance messages, and returns the
 * repository's Observable as built.
 */
package com.app.data.attendance.interactors;

import com.app.domain.UseCase;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;
import com.app.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * desc: 班车考勤的红点
 */

public class BusAttendanceMessageTeacherUseCase extends UseCase
{

    private TeachingRepo repo;

    /**
     * Relies on UseCase's no-argument constructor.
     */
    public BusAttendanceMessageTeacherUseCase(TeachingRepo repo)
    {
        this.repo = repo;
    }

    /**
     * Same repository as the one-argument form, but the thread executor and the post-execution
     * thread are passed up to UseCase.
     */
    public BusAttendanceMessageTeacherUseCase(ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread,
                                      TeachingRepo repo)
    {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        return repo.hasNewBusAttendanceMessageTeacher();
    }
}
