/*
 * Fetches one student's attendance for a month. The date string from the constructor is forwarded
 * unchanged to getOneStudentMonthAttendance.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.domain.UseCase;

import rx.Observable;

/**
 * desc :获取一个月内一个学生的考勤
 */
public class GetStudentMonthAttendanceUseCase extends UseCase {

    private AttendanceRepo attendanceRepo;
    private String date;

    public GetStudentMonthAttendanceUseCase(AttendanceRepo attendanceRepo, String date)
    {
        this.attendanceRepo = attendanceRepo;
        this.date = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return attendanceRepo.getOneStudentMonthAttendance(date);
    }
}
