/*
 * Asks the teaching repository whether the parent side has new bus attendance messages, through
 * hasParentNewBusAttendanceMessage. It is the counterpart of the parent-side clear case.
 */
package com.app.data.attendance.interactors;

import com.app.domain.UseCase;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;
import com.app.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * desc: 家长侧的班车考勤红点框
 */

public class ParentBusAttendanceMessageUseCase extends UseCase
{
    private TeachingRepo repo;

    public ParentBusAttendanceMessageUseCase(TeachingRepo repo)
    {
        this.repo = repo;
    }

    /**
     * Same repository as the one-argument form, with the thread executor and post-execution thread
     * passed up to UseCase.
     */
    public ParentBusAttendanceMessageUseCase(ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread,
                                      TeachingRepo repo)
    {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        return repo.hasParentNewBusAttendanceMessage();
    }
}
