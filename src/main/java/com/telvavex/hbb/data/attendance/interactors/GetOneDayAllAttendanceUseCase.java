package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.UseCase;

import rx.Observable;

/**
 * Loads the current attendance of all students in the class for one date.
 */
public class GetOneDayAllAttendanceUseCase extends UseCase{

    private AttendanceRepo attendanceRepo;
    private String date;

    /**
     * get one day attendance of all students in the class
     * @param attendanceRepo
     * @param date
     */
    public GetOneDayAllAttendanceUseCase(AttendanceRepo attendanceRepo,String date){
        this.attendanceRepo = attendanceRepo;
        this.date = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return attendanceRepo.getClassAllStudentAttendance( date);
    }
}
