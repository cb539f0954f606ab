/*
 * Submits one leave record for attendance through AttendanceRepo.addStudentLeaveAttendance.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.attendance.requestentity.LeaveAttendanceRequestEntity;

import rx.Observable;

public class AddLeaveAttendanceUseCase extends UseCase{

    private AttendanceRepo attendanceRepo;
    private LeaveAttendanceRequestEntity leaveAttendanceRequestEntity;

    /**
     * 添加考勤请假
     * @param attendanceRepo
     * @param leaveAttendanceRequestEntity
     */
    public AddLeaveAttendanceUseCase(AttendanceRepo attendanceRepo,
                                 LeaveAttendanceRequestEntity leaveAttendanceRequestEntity){
        // Both values are fixed here and have no setter, so a different leave request needs a new
        // instance.
        this.attendanceRepo = attendanceRepo;
        this.leaveAttendanceRequestEntity = leaveAttendanceRequestEntity;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The repository call happens only when the base UseCase asks for the observable, so the
        // entity must be fully filled in before the use case is run.
        return attendanceRepo.addStudentLeaveAttendance(leaveAttendanceRequestEntity);
    }
}
