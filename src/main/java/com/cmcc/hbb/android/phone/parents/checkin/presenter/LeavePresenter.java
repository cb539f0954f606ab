/*
 * Submits a leave request and reports its progress to an ILeaveView. addLeaveInfo first tells the
 * view it is loading. It then builds a LeaveAttendanceRequestEntity from the given dates and leave
 * type plus the user, class, school and name values held in GlobalConstants, and runs
 * AddLeaveAttendanceUseCase through the stored transformer. The subscriber sends a response to
 * onSuccess and sends both a failure and an empty result to onFail.
 */
package com.cmcc.hbb.android.phone.parents.checkin.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.checkin.view.ILeaveView;
import com.telvavex.hbb.data.attendance.interactors.AddLeaveAttendanceUseCase;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;
import com.telvavex.hbb.domain.attendance.requestentity.LeaveAttendanceRequestEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.List;

import rx.Observable;

public class LeavePresenter {
    private ILeaveView iLeaveView;
    /**
     * Handed to execute with every request; the presenter never inspects it, so the caller decides
     * what it does to the request.
     */
    private Observable.Transformer mTransformer;

    public LeavePresenter(ILeaveView iLeaveView, Observable.Transformer mTransformer) {
        this.iLeaveView = iLeaveView;
        this.mTransformer = mTransformer;
    }

    public void addLeaveInfo(List<String> addendences, String leaveType) {
        iLeaveView.onLoading();
        LeaveAttendanceRequestEntity requestEntity = new LeaveAttendanceRequestEntity();
        // Identity values are read from GlobalConstants at call time, so they must already be set
        // when a leave is submitted.
        requestEntity.setUser_id(GlobalConstants.userId);
        requestEntity.setAttendances(addendences);
        requestEntity.setClass_id(GlobalConstants.classId);
        requestEntity.setSchool_id(GlobalConstants.schoolId);
        requestEntity.setUser_name(GlobalConstants.user_name);
        requestEntity.setLeave_type(leaveType);

        AttendanceRepoImpl attendanceRepo = new AttendanceRepoImpl();
        AddLeaveAttendanceUseCase addLeaveAttendanceUseCase = new AddLeaveAttendanceUseCase(attendanceRepo, requestEntity);
        addLeaveAttendanceUseCase.execute(new FeedSubscriber<ResponseEntity>() {

            @Override
            public void onFailed(Throwable e) {
                iLeaveView.onFail(e.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                iLeaveView.onSuccess();
            }

            @Override
            public void onEmpty() {
                // An empty result has no message, so the view receives null here and must handle
                // it.
                iLeaveView.onFail(null);
            }
        }, mTransformer);
    }
}
