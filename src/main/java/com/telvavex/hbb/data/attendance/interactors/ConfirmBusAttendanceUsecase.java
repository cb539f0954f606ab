/*
 * Confirms a child's trip home for one date string through BusAttendanceRepo.confirmGoHome.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.BusAttendanceRepo;
import com.telvavex.hbb.domain.UseCase;

import rx.Observable;

public class ConfirmBusAttendanceUsecase extends UseCase {

    private String dateTime;
    private BusAttendanceRepo repo;

    public ConfirmBusAttendanceUsecase(String dateTime, BusAttendanceRepo repo) {
        this.dateTime = dateTime;
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // dateTime is passed as given, so the caller must supply it in the form the repository
        // expects.
        return repo.confirmGoHome(dateTime);
    }
}
