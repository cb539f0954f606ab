/*
 * Checks whether unread notes exist by returning the repository's hasUnreadedMessage Observable.
 * It takes no input besides the repository.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.domain.UseCase;

import rx.Observable;

/**
 * desc: 是否有未读的便签
 */

public class HasNewPushMessage extends UseCase
{

    private AttendanceRepo repo;

    public HasNewPushMessage(AttendanceRepo repo)
    {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        return repo.hasUnreadedMessage();
    }
}
