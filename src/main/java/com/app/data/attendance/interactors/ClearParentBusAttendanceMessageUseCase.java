/*
 * Clears the parent-side bus attendance marker. buildUseCaseObservable calls
 * clearParentBusAttendanceMessage on the teaching repository with no arguments, so the repository
 * decides which parent's marker is affected.
 */
package com.app.data.attendance.interactors;

import com.app.domain.UseCase;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;
import com.app.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * desc: 清除家长侧的班车考勤框框
 */

public class ClearParentBusAttendanceMessageUseCase extends UseCase
{
    private TeachingRepo repo;

    public ClearParentBusAttendanceMessageUseCase(TeachingRepo repo)
    {
        this.repo = repo;
    }

    /**
     * Same repository as the one-argument form, with the thread executor and post-execution thread
     * passed up to UseCase.
     */
    public ClearParentBusAttendanceMessageUseCase(ThreadExecutor threadExecutor,
                                                  PostExecutionThread postExecutionThread,
                                                  TeachingRepo repo)
    {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        return repo.clearParentBusAttendanceMessage();
    }
}
