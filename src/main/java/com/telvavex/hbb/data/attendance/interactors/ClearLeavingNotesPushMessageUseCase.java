/*
 * Clears the leaving-note push messages of one class through
 * AttendanceRepo.clearLeavingNotePushMessage, using the class id given at construction.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.UseCase;

import rx.Observable;

public class ClearLeavingNotesPushMessageUseCase extends UseCase{
    private AttendanceRepo repo;
    private String classId;
    public ClearLeavingNotesPushMessageUseCase(AttendanceRepo repo,String classId) {
        this.repo = repo;
        this.classId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The class id is fixed for the instance's lifetime; each call targets that same class.
        return repo.clearLeavingNotePushMessage(classId);
    }
}
