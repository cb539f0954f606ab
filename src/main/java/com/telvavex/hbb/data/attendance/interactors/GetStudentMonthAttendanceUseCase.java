/*
 * Gets one student's attendance for a month through AttendanceRepo.getOneStudentMonthAttendance,
 * using the date string given at construction.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.UseCase;

import rx.Observable;

public class GetStudentMonthAttendanceUseCase extends UseCase{

    private AttendanceRepo attendanceRepo;
    private String date;

    /**
     * 获取学生的月考勤
     * @param attendanceRepo
     * @param date
     */
    public GetStudentMonthAttendanceUseCase(AttendanceRepo attendanceRepo,String date){
        this.attendanceRepo = attendanceRepo;
        this.date = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The repository is called only when the base UseCase builds the observable.
        return attendanceRepo.getOneStudentMonthAttendance(date);
    }
}
