/*
 * Loads one day's bus attendance and clears bus attendance messages for the BusAttendanceView
 * given at construction. Each call builds a fresh use case and runs it with the stored
 * transformer, so whoever builds the presenter controls the lifecycle of every request. Results
 * travel only through the view's three callbacks.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.base.MainUI;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface.BusAttendanceView;
import com.telvavex.hbb.data.attendance.interactors.BusAttendanceUsecase;
import com.telvavex.hbb.data.attendance.interactors.ClearParentBusAttendanceMessageUseCase;
import com.telvavex.hbb.data.attendance.model.BusAttendanceModel;
import com.telvavex.hbb.data.attendance.repository.impl.BusAttendanceRepoimpl;
import com.telvavex.hbb.data.executor.JobExecutor;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.DefaultSubscriber;

import rx.Observable;

public class BusAttendancePresenter {
    /**
     * Applied to every use case this presenter runs; the activity supplies one bound to its
     * destroy event.
     */
    private Observable.Transformer mTransformer;
    private BusAttendanceView busAttendanceView;

    public BusAttendancePresenter(BusAttendanceView entView, Observable.Transformer transformer) {
        super();
        this.busAttendanceView = entView;
        this.mTransformer = transformer;
    }


    /**
     * @param date
     * description:获取考勤信息
     */
    public void getBusAttendanceList(String date) {
        // The date string is passed through unchanged; the activity builds it with
        // DateFormatUtils.formatDate.
        BusAttendanceUsecase usecase = new BusAttendanceUsecase(date, new BusAttendanceRepoimpl());
        usecase.execute(new FeedSubscriber<BusAttendanceModel>() {
            @Override
            public void onFailed(Throwable e) {
                // Errors and empty replies reach the view separately, though the activity handles
                // both by emptying its list.
                busAttendanceView.onFail();
            }

            @Override
            public void onEmpty() {
                busAttendanceView.onEmpty();
            }

            @Override
            public void onSuccess(BusAttendanceModel model) {
                busAttendanceView.onSuccess(model);
            }
        }, mTransformer);

    }

    /**
     * 清空校车考勤消息
     */
    public void clearBusAttendanceMessage() {
        ClearParentBusAttendanceMessageUseCase clearParentBusAttendanceMessageUseCase = new ClearParentBusAttendanceMessageUseCase(JobExecutor.getInstance(), new MainUI(),
                new TeachingRepoImpl());
        // The outcome goes to a bare DefaultSubscriber, so the view is told nothing about whether
        // the clear worked.
        clearParentBusAttendanceMessageUseCase.execute(new DefaultSubscriber(), mTransformer);
    }
}
