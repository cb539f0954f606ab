/*
 * Reads the attendance history of every student in a class for one date string through
 * AttendanceRepo.getClassAllStudentAttendanceHistory.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.attendance.responseentity.StudentAttendanceListRespEn;

import rx.Observable;

public class GetOneDayAllAttendanceHistoryUseCase extends UseCase{

    private AttendanceRepo attendanceRepo;
    private String date;

    /**
     * get one day user attendance history
     * @param attendanceRepo
     */
    public GetOneDayAllAttendanceHistoryUseCase(AttendanceRepo attendanceRepo,String date){
        this.attendanceRepo = attendanceRepo;
        this.date = date;
    }

    /**
     * The return type is narrowed to StudentAttendanceListRespEn, so subscribers get the typed
     * list response without casting.
     */
    @Override
    protected Observable<StudentAttendanceListRespEn> buildUseCaseObservable() {
        return attendanceRepo.getClassAllStudentAttendanceHistory(date);
    }


}
