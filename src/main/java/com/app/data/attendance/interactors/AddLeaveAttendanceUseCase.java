/*
 * Submits a parent's leave request. buildUseCaseObservable passes the request entity given at
 * construction to addStudentLeaveAttendance and returns that Observable unchanged.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.domain.UseCase;
import com.app.domain.attendance.requestentity.LeaveAttendanceRequestEntity;

import rx.Observable;

/**
 * desc : 家长请假
 */
public class AddLeaveAttendanceUseCase extends UseCase {

    private AttendanceRepo attendanceRepo;
    private LeaveAttendanceRequestEntity leaveAttendanceRequestEntity;

    /**
     * The request is fixed at construction and there is no setter, so a different leave request
     * needs a new instance.
     */
    public AddLeaveAttendanceUseCase(AttendanceRepo attendanceRepo, LeaveAttendanceRequestEntity leaveAttendanceRequestEntity) {
        this.attendanceRepo = attendanceRepo;
        this.leaveAttendanceRequestEntity = leaveAttendanceRequestEntity;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return attendanceRepo.addStudentLeaveAttendance(leaveAttendanceRequestEntity);
    }
}
