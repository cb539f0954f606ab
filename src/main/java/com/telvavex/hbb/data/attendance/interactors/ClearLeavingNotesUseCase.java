/*
 * Removes all leaving notes of one class through AttendanceRepo.clearAllLeavingNotes, keyed by the
 * class id given at construction.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.UseCase;

import rx.Observable;

public class ClearLeavingNotesUseCase extends UseCase{

    private AttendanceRepo repo;
    private String classId;
    public ClearLeavingNotesUseCase(AttendanceRepo repo,String classId) {
        this.repo = repo;
        this.classId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The repository call runs only when the base UseCase builds the observable, not at
        // construction.
        return repo.clearAllLeavingNotes(classId);
    }
}
