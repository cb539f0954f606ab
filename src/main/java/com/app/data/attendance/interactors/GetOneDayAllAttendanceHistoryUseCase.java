/*
 * Fetches one day's attendance history for every student in a class. The date string from the
 * constructor goes straight to getClassAllStudentAttendanceHistory, and the result is typed as
 * StudentAttendanceListRespEn.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.domain.UseCase;
import com.app.domain.attendance.responseentity.StudentAttendanceListRespEn;

import rx.Observable;

/**
 * desc :一天内班级所有学生考勤
 */
public class GetOneDayAllAttendanceHistoryUseCase extends UseCase {

    private AttendanceRepo attendanceRepo;
    private String date;

    public GetOneDayAllAttendanceHistoryUseCase(AttendanceRepo attendanceRepo, String date) {
        this.attendanceRepo = attendanceRepo;
        this.date = date;
    }

    @Override
    protected Observable<StudentAttendanceListRespEn> buildUseCaseObservable() {

        return attendanceRepo.getClassAllStudentAttendanceHistory(date);
    }
}
