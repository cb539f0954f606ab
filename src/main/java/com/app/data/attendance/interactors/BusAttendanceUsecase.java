/*
 * Fetches the parent's bus attendance for the date string given at construction.
 * buildUseCaseObservable forwards that string unchanged to getParentBusAttendance.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.BusAttendanceRepo;
import com.app.domain.UseCase;

import rx.Observable;

public class BusAttendanceUsecase extends UseCase
{
    private BusAttendanceRepo repo;
    private String dateTime;

    public BusAttendanceUsecase(String dateTime, BusAttendanceRepo repo)
    {
        this.dateTime = dateTime;
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable()
    {
        return repo.getParentBusAttendance(dateTime);
    }
}
