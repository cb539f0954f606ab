/*
 * Loads a class's leaving notes. It picks one of three repository sources depending on which
 * position bounds were supplied.
 */
package com.app.data.attendance.interactors;

import android.text.TextUtils;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.domain.UseCase;

import rx.Observable;

/**
 * desc: 获取便条纸列表
 */

public class GetLeavingNotesUseCase extends UseCase
{
    private String minPos;
    private String maxPos;
    private AttendanceRepo repo;
    private String classId;

    public GetLeavingNotesUseCase(AttendanceRepo repo, String minPos, String maxPos,String classId)
    {
        this.minPos = minPos;
        this.maxPos = maxPos;
        this.repo = repo;
        this.classId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        // A non-empty maxPos wins and goes to getLeavingNotes. Otherwise a non-empty minPos goes
        // to getHistoryLeavingNotes. If both are null or empty, getLocalLeavingNotes is used. For
        // example, minPos "10" with maxPos null takes the history branch.
        return !TextUtils.isEmpty(maxPos)?repo.getLeavingNotes(minPos, maxPos,classId):(!TextUtils.isEmpty(
                minPos)?repo.
                getHistoryLeavingNotes(minPos,classId):repo.getLocalLeavingNotes(minPos, maxPos,classId));
    }
}
