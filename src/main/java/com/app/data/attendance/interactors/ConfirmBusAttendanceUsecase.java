/*
 * Sends a go-home confirmation for the date string given at construction, forwarding it unchanged
 * to the bus attendance repository's confirmGoHome.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.BusAttendanceRepo;
import com.app.domain.UseCase;

import rx.Observable;

public class ConfirmBusAttendanceUsecase extends UseCase
{
    private BusAttendanceRepo repo;
    private String dateTime;

    public ConfirmBusAttendanceUsecase(String dateTime, BusAttendanceRepo repo)
    {
        this.dateTime = dateTime;
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable()
    {
        return repo.confirmGoHome(dateTime);
    }
}
