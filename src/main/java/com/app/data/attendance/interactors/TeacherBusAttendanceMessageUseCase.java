/*
 * Asks the teaching repository whether the teacher side has new bus attendance messages. It calls
 * hasTeacherNewBusAttendanceMessage, not the hasNewBusAttendanceMessageTeacher method that a
 * similarly named case calls.
 */
package com.app.data.attendance.interactors;

import com.app.domain.UseCase;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;
import com.app.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * desc: 老师侧的班车红点框
 */

public class TeacherBusAttendanceMessageUseCase extends UseCase
{
    private TeachingRepo repo;

    public TeacherBusAttendanceMessageUseCase(TeachingRepo repo)
    {
        this.repo = repo;
    }

    /**
     * Same repository as the one-argument form, with the thread executor and post-execution thread
     * passed up to UseCase.
     */
    public TeacherBusAttendanceMessageUseCase(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            TeachingRepo repo)
    {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        return repo.hasTeacherNewBusAttendanceMessage();
    }
}
