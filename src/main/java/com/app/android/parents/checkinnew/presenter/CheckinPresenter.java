/*
 * Fetches check-in records through GetCheckinRecordUseCase and forwards the outcome to an
 * IGetView. The success list goes to onSuccess and the failure Throwable goes to onFailed. The
 * Observable.Transformer given at construction is passed into each execution, so the caller
 * decides how the stream is transformed.
 */
package com.app.android.parents.checkinnew.presenter;

import com.app.android.parents.checkinnew.viewinterface.IGetView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.checkin.interactors.GetCheckinRecordUseCase;
import com.app.data.checkin.responseentity.CheckinRecordEntity;

import java.util.List;

import rx.Observable;

public class CheckinPresenter {
    /**
     * Supplied once by the constructor and shared by every getCheckinRecord call.
     */
    private Observable.Transformer mTransformer;

    public CheckinPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getCheckinRecord(final IGetView view) {
        // A new use case is made on each call, so separate calls share no use-case state.
        GetCheckinRecordUseCase useCase = new GetCheckinRecordUseCase();
        useCase.execute(new FeedSubscriber<List<CheckinRecordEntity>>() {
            @Override
            public void onSuccess(List<CheckinRecordEntity> records) {
                view.onSuccess(records);
            }

            @Override
            public void onFailed(Throwable errorMsg) {
                view.onFailed(errorMsg);
            }
        }, mTransformer);
    }
}
