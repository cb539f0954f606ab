/*
 * Deletes one student attendance record. The attendance id given at construction goes to
 * delStudentAttendance, and the resulting Observable is typed to ResponseEntity.
 */
package com.app.data.attendance.interactors;

import com.app.data.attendance.repository.AttendanceRepo;
import com.app.domain.UseCase;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import rx.Observable;

/**
 * desc : 删除学生考勤
 */
public class DelAttendanceUseCase extends UseCase {


    private AttendanceRepo attendanceRepo;
    private String attendanceId;

    /**
     * Only attendanceId and attendanceRepo are stored here.
     */
    public DelAttendanceUseCase(String attendanceId, AttendanceRepo attendanceRepo, String schoolId, String userId) {

        this.attendanceId = attendanceId;
        this.attendanceRepo = attendanceRepo;

    }


    /**
     * Also passes the thread executor and post-execution thread up to UseCase. Apart from that, it
     * stores the same two fields as the other constructor.
     */
    public DelAttendanceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, String attendanceId, AttendanceRepo attendanceRepo, String schoolId, String userId) {
        super(threadExecutor, postExecutionThread);
        this.attendanceId = attendanceId;
        this.attendanceRepo = attendanceRepo;
    }

    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        return attendanceRepo.delStudentAttendance(attendanceId);
    }
}
