/*
 * Submits a leave request for a list of dates and reports the outcome to a view. addLeaveInfo
 * tells the view it is loading. It then builds a request from the global user, class and school
 * values plus the given dates and leave type, and runs a use case through the presenter's
 * transformer. A success response calls onSuccess. A failure calls onFail with the error message,
 * and an empty response calls onFail with null.
 */
package com.app.android.parents.checkin.presenter;

import com.app.android.parents.checkin.view.ILeaveView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.data.attendance.interactors.AddLeaveAttendanceUseCase;
import com.app.data.attendance.repository.AttendanceRepo;
import com.app.data.attendance.repository.impl.AttendanceRepoImpl;
import com.app.domain.attendance.requestentity.LeaveAttendanceRequestEntity;
import com.app.domain.classmoment.models.ResponseEntity;

import java.util.List;

import rx.Observable;

public class LeavePresenter {
    private ILeaveView iLeaveView;
    private Observable.Transformer mTransformer;

    public LeavePresenter(ILeaveView iLeaveView, Observable.Transformer mTransformer) {
        this.iLeaveView = iLeaveView;
        this.mTransformer = mTransformer;
    }

    public void addLeaveInfo(List<String> leaveDates, String leaveType) {
        iLeaveView.onLoading();
        LeaveAttendanceRequestEntity requestEntity = new LeaveAttendanceRequestEntity();
        // These GlobalConstants values are read at call time, so they must already hold the
        // current user's ids.
        requestEntity.setUser_id(GlobalConstants.userId);
        requestEntity.setAttendances(leaveDates);
        requestEntity.setClass_id(GlobalConstants.classId);
        requestEntity.setSchool_id(GlobalConstants.schoolId);
        requestEntity.setUser_name(GlobalConstants.user_name);
        requestEntity.setLeave_type(leaveType);
        // A new repository and use case are built on every call; nothing is kept between
        // submissions.
        AttendanceRepo attendanceRepo = new AttendanceRepoImpl();
        AddLeaveAttendanceUseCase useCase = new AddLeaveAttendanceUseCase(attendanceRepo, requestEntity);
        useCase.execute(new FeedSubscriber<ResponseEntity>() {

            @Override
            public void onFailed(Throwable e) {
                iLeaveView.onFail(e.getMessage());
            }

            @Override
            public void onEmpty() {
                iLeaveView.onFail(null);
            }


            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                iLeaveView.onSuccess();
            }

        }, mTransformer);
    }
}
