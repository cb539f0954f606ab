/*
 * Posts a parent's go-home confirmation for a date and reduces every outcome to one of two view
 * callbacks. A request error, an empty reply and any reply whose return code is not "0" all end in
 * onConfirmFail. Only return code "0" ends in onConfirmSuccess.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface.ConfirmAttendanceView;
import com.telvavex.hbb.data.attendance.interactors.ConfirmBusAttendanceUsecase;
import com.telvavex.hbb.data.attendance.repository.impl.BusAttendanceRepoimpl;

import rx.Observable;

public class ConfirmAttendancePresenter {
    private Observable.Transformer mTransformer;
    private ConfirmAttendanceView attendanceView;

    public ConfirmAttendancePresenter(ConfirmAttendanceView attendanceView, Observable.Transformer transformer) {
        this.attendanceView = attendanceView;
        this.mTransformer = transformer;
    }

    /**
     * Leaves mTransformer unset, so postGoHomeDate then passes null as the transformer to execute.
     */
    public ConfirmAttendancePresenter(ConfirmAttendanceView attendanceView) {
        this.attendanceView = attendanceView;
    }


    /**
     * @description:家长确认到家
     */
    public void postGoHomeDate(String leaveTime) {
        // leaveTime is sent as given; the activity formats the selected calendar day with
        // DateFormatUtils.formatDate.
        ConfirmBusAttendanceUsecase usecase = new ConfirmBusAttendanceUsecase(leaveTime,new BusAttendanceRepoimpl());
        usecase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                attendanceView.onConfirmFail();
            }

            @Override
            public void onEmpty() {
                attendanceView.onConfirmFail();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // The code is compared as a string, so a reply with "0" calls onConfirmSuccess and
                // one with "1" calls onConfirmFail.
                if(response.getReturn_code().equals("0")){
                    attendanceView.onConfirmSuccess();
                }else{
                    attendanceView.onConfirmFail();
                }
            }
        },mTransformer);
    }
}
