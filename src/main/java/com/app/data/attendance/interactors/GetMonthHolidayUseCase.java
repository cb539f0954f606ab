/*
 * Fetches the holiday list by passing the constructor's date string unchanged to getMonthHoliday.
 * The repository decides how the string is read.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.domain.UseCase;

import rx.Observable;

/**
 * desc: 获取节假日列表
 */
public class GetMonthHolidayUseCase extends UseCase {

    private AttendanceRepo attendanceRepo;
    private String date;


    public GetMonthHolidayUseCase(AttendanceRepo attendanceRepo, String date) {
        this.attendanceRepo = attendanceRepo;
        this.date = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
       return attendanceRepo.getMonthHoliday(date);
    }
}
