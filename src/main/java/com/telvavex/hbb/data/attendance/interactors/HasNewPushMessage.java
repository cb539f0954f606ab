/*
 * Asks AttendanceRepo whether unread messages exist, through hasUnreadedMessage, as an observable
 * the UseCase base builds on demand.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.UseCase;

import rx.Observable;

public class HasNewPushMessage extends UseCase {

    private AttendanceRepo repo;

    public HasNewPushMessage(AttendanceRepo repo) {
        this.repo = repo;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return repo.hasUnreadedMessage();
    }
}
