/*
 * Clears the unread-note marker for one class. The class id given at construction is passed
 * unchanged to clearLeavingNotePushMessage, and the resulting Observable is returned.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.domain.UseCase;

import rx.Observable;

/**
 * desc: 清空小红点
 */

public class ClearLeavingNotesPushMessageUseCase extends UseCase
{

    private AttendanceRepo repo;
    private String classId;

    public ClearLeavingNotesPushMessageUseCase(AttendanceRepo repo,String classId)
    {
        this.repo = repo;
        this.classId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        return repo.clearLeavingNotePushMessage(classId);
    }
}
