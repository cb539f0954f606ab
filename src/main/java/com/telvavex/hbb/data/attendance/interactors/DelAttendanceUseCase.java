/*
 * Deletes one student attendance record by id through AttendanceRepo.delStudentAttendance. The
 * result is typed as a ResponseEntity observable, and there is an optional constructor that sets
 * threads on the UseCase base.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;

public class DelAttendanceUseCase  extends UseCase
{


    private String attendanceId;
    private AttendanceRepo attendanceRepo;

    /**
     * Only attendanceId and attendanceRepo are stored; the delete uses attendanceId alone.
     */
    public DelAttendanceUseCase(String attendanceId, AttendanceRepo attendanceRepo, String oldAttendanceId, String querysBegin) {
        this.attendanceId = attendanceId;
        this.attendanceRepo = attendanceRepo;
    }

    /**
     * Same stored state as the other constructor, plus the executor and post-execution thread
     * passed to the base class.
     */
    public DelAttendanceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, String attendanceId, AttendanceRepo attendanceRepo, String oldAttendanceId, String querysBegin) {
        super(threadExecutor, postExecutionThread);
        this.attendanceId = attendanceId;
        this.attendanceRepo = attendanceRepo;
    }

    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        return attendanceRepo.delStudentAttendance(attendanceId);
    }

}
