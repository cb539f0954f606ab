/*
 * Sends a class attendance list through AttendanceRepo.addStudentAttendanceList when the UseCase
 * base builds its observable. The request can be swapped on an existing instance, so one object
 * can be reused for several submissions.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.data.attendance.requestentity.AddAttendanceListRqEn;
import com.telvavex.hbb.domain.UseCase;

import rx.Observable;

public class AddAttendanceListUseCase extends UseCase{

    private AddAttendanceListRqEn addAttendanceListRqEn;
    private AttendanceRepo attendanceRepo;

    public  AddAttendanceListUseCase( AddAttendanceListRqEn addAttendanceListRqEn, AttendanceRepo attendanceRepo){
        this.addAttendanceListRqEn = addAttendanceListRqEn;
        this.attendanceRepo = attendanceRepo;

    }
    /**
     * Replaces the request and then calls the base unsubscribe(). A build after this reads the new
     * request, because buildUseCaseObservable reads the field at build time rather than capturing
     * it.
     */
    public void setParamData(AddAttendanceListRqEn addAttendanceListRqEn){
        this.addAttendanceListRqEn = addAttendanceListRqEn;
        unsubscribe();
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return attendanceRepo.addStudentAttendanceList(addAttendanceListRqEn);
    }
}
