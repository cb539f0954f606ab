/*
 * Loads a class's leaving notes and chooses among three repository sources by which of the two
 * position strings is present. The choice is made each time the UseCase base builds the
 * observable.
 */
package com.telvavex.hbb.data.attendance.interactors;

import android.text.TextUtils;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.UseCase;

import rx.Observable;

public class GetLeavingNotesUseCase extends UseCase{

    private String minPos;
    private String maxPos;
    private AttendanceRepo repo;
    private String classId;

    public GetLeavingNotesUseCase(AttendanceRepo repo, String minPos,String maxPos,String classId) {
        this.minPos =  minPos;
        this.maxPos =  maxPos;
        this.repo = repo;
        this.classId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // TextUtils.isEmpty treats null and "" alike. For maxPos="9", getLeavingNotes gets both
        // bounds; for maxPos=null and minPos="3", the history load runs; with both empty, local
        // notes are read.
        if (!TextUtils.isEmpty(maxPos)){
            return repo.getLeavingNotes(minPos,maxPos,classId);
        }else if (!TextUtils.isEmpty(minPos)){
            return repo.getHistoryLeavingNotes(minPos,classId);
        }else {
            return repo.getLocalLeavingNotes(minPos,maxPos,classId);
        }
    }
}
