/*
 * Submits a parent's go-home confirmation for one day and reports plain success or failure to a
 * ConfirmAttendanceView. Each call builds its own use case, and every outcome other than a
 * response with return code "0" ends in onConfirmFail.
 */
package com.app.android.parents.busattendance.presenter;

import com.app.android.parents.busattendance.presenter.viewinterface.ConfirmAttendanceView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.data.attendance.interactors.ConfirmBusAttendanceUsecase;
import com.app.data.attendance.repository.impl.BusAttendanceRepoimpl;

import rx.Observable;

public class ConfirmAttendancePresenter {
    private Observable.Transformer mTransformer;
    private ConfirmAttendanceView attendanceView;

    /**
     * Leaves mTransformer null, and postGoHomeDate passes it to execute as it is.
     */
    public ConfirmAttendancePresenter(ConfirmAttendanceView attendanceView) {
        this.attendanceView = attendanceView;
    }

    public ConfirmAttendancePresenter(ConfirmAttendanceView attendanceView, Observable.Transformer transformer) {
        this.attendanceView = attendanceView;
        this.mTransformer = transformer;
    }

    public void postGoHomeDate(String dateTime) {
        ConfirmBusAttendanceUsecase usecase=new ConfirmBusAttendanceUsecase(dateTime,new BusAttendanceRepoimpl());
        usecase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                attendanceView.onConfirmFail();
            }

            @Override
            public void onEmpty() {
                // An empty response counts as failure, so the view still closes its loading
                // dialog.
                attendanceView.onConfirmFail();
            }

            @Override
            public void onSuccess(BaseResponse data) {
                // Only the string "0" means accepted; a well-formed response with any other code
                // is still reported as failure.
                if(data.getReturn_code().equals("0")){
                    attendanceView.onConfirmSuccess();
                }else{
                    attendanceView.onConfirmFail();
                }
            }
        },mTransformer);
    }
}
