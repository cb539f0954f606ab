/*
 * Submits a teacher's attendance list for a class in one repository call. The request and the
 * repository are held as fields, and buildUseCaseObservable hands the current request to
 * addStudentAttendanceList.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.data.attendance.requestentity.AddAttendanceListRqEn;
import com.app.domain.UseCase;

import rx.Observable;

/**
 * desc :
 * 权限：老师帮学生签到-班级考勤
 */
public class AddAttendanceListUseCase extends UseCase {

    private AddAttendanceListRqEn addAttendanceListRqEn;
    private AttendanceRepo attendanceRepo;

    public AddAttendanceListUseCase(AddAttendanceListRqEn addAttendanceListRqEn, AttendanceRepo attendanceRepo) {

        this.addAttendanceListRqEn = addAttendanceListRqEn;
        this.attendanceRepo = attendanceRepo;
    }

    /**
     * Swaps in a new request and then calls the inherited unsubscribe(). Any Observable built
     * after this sends the new request, not the old one.
     */
    public void setParamData(AddAttendanceListRqEn addAttendanceListRqEn) {

        this.addAttendanceListRqEn = addAttendanceListRqEn;
        unsubscribe();
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return attendanceRepo.addStudentAttendanceList(addAttendanceListRqEn);
    }
}
