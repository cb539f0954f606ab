/*
 * Fetches a parent's bus attendance for one date string from
 * BusAttendanceRepo.getParentBusAttendance.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.BusAttendanceRepo;
import com.telvavex.hbb.domain.UseCase;

import rx.Observable;

public class BusAttendanceUsecase extends UseCase {

    private String dateTime;
    private BusAttendanceRepo repo;

    public BusAttendanceUsecase(String dateTime, BusAttendanceRepo repo) {
        this.dateTime = dateTime;
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // dateTime is passed through unchanged, so its format must match what the repository
        // expects.
        return repo.getParentBusAttendance(dateTime);
    }
}
