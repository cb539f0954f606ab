/*
 * Clears all leaving notes of one class by passing the constructor's class id to
 * clearAllLeavingNotes. Each instance is bound to that one class.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.domain.UseCase;

import rx.Observable;

/**
 * desc: 清空所有的便条纸
 */

public class ClearLeavingNotesUseCase extends UseCase
{
    private AttendanceRepo repo;
    private String classId;

    public ClearLeavingNotesUseCase(AttendanceRepo repo, String classId)
    {
        this.repo = repo;
        this.classId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        return repo.clearAllLeavingNotes(classId);
    }
}
