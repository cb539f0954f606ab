/*
 * Turns view requests into bus attendance use cases and relays their outcomes back to a
 * BusAttendanceView. Each call builds a fresh use case around a new repository. It runs the use
 * case through the transformer supplied at construction, so every subscription shares the caller's
 * lifecycle binding. Load results split three ways, failure, empty and success, each mapped to one
 * view callback, while the clear call discards its result.
 */
package com.app.android.parents.busattendance.presenter;

import com.app.android.parents.base.MainUI;
import com.app.android.parents.busattendance.presenter.viewinterface.BusAttendanceView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.attendance.interactors.BusAttendanceUsecase;
import com.app.data.attendance.interactors.ClearParentBusAttendanceMessageUseCase;
import com.app.data.attendance.model.BusAttendanceModel;
import com.app.data.attendance.repository.impl.BusAttendanceRepoimpl;
import com.app.data.executor.JobExecutor;
import com.app.data.teaching.TeachingRepoImpl;
import com.app.domain.DefaultSubscriber;

import rx.Observable;

public class BusAttendancePresenter {
    private BusAttendanceView busAttendanceView;
    /**
     * Applied to every use case execution; the activity passes one that ends subscriptions on its
     * destroy event.
     */
    private Observable.Transformer mTransformer;

    public BusAttendancePresenter(BusAttendanceView busAttendanceView, Observable.Transformer transformer) {
        this.busAttendanceView = busAttendanceView;
        this.mTransformer = transformer;
    }
    /**
     * dateTime is passed on unchanged as the day to query; the activity builds it with
     * DateFormatUtils.formatDate.
     */
    public void getBusAttendanceList(String dateTime) {
        BusAttendanceUsecase usecase=new BusAttendanceUsecase(dateTime,new BusAttendanceRepoimpl());
        usecase.execute(new FeedSubscriber<BusAttendanceModel>() {
            @Override
            public void onFailed(Throwable e) {
                busAttendanceView.onFail();
            }

            @Override
            public void onEmpty() {
                busAttendanceView.onEmpty();
            }

            @Override
            public void onSuccess(BusAttendanceModel data) {
                busAttendanceView.onSuccess(data);
            }
        },mTransformer);

    }

    public void clearBusAttendanceMessage() {
        // Runs on the JobExecutor singleton with MainUI for delivery; the DefaultSubscriber
        // ignores the outcome, so the view gets no callback.
        ClearParentBusAttendanceMessageUseCase clearAttendanceececevice = new ClearParentBusAttendanceMessageUseCase(JobExecutor.getInstance(), new MainUI(), new TeachingRepoImpl());
        clearAttendanceececevice.execute(new DefaultSubscriber(),mTransformer);
    }
}
