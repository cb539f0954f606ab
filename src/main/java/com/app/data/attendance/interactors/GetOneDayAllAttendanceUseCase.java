/*
 * Fetches all student attendance for a class on one day by passing the constructor's date to
 * getClassAllStudentAttendance. The returned Observable is left untyped.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.domain.UseCase;

import rx.Observable;

/**
 * desc :获取某班的某天的全部考勤
 */
public class GetOneDayAllAttendanceUseCase extends UseCase {

    private AttendanceRepo attendanceRepo;
    private String date;

    public GetOneDayAllAttendanceUseCase(AttendanceRepo attendanceRepo, String date) {
        this.attendanceRepo = attendanceRepo;
        this.date = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return attendanceRepo.getClassAllStudentAttendance(date);
    }
}
