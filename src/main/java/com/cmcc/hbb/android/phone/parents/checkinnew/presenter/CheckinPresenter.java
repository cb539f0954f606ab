/*
 * Loads check-in records and hands the result to a view. Each getCheckinRecord call builds a fresh
 * use case and subscribes with a FeedSubscriber that forwards either the success list or the error
 * to the given IGetView. It also applies the transformer supplied at construction.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.checkinnew.viewinterface.IGetView;
import com.telvavex.hbb.data.checkin.interactors.GetCheckinRecordUseCase;
import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordEntity;

import java.util.List;

import rx.Observable;

/**
 * 签到一些操作类
 */

public class CheckinPresenter {
    /**
     * Supplied once and reused for every record request.
     */
    private Observable.Transformer mTransformer;

    public CheckinPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getCheckinRecord(final IGetView view) {
        GetCheckinRecordUseCase checkinRecordUseCase = new GetCheckinRecordUseCase();
        // The anonymous subscriber captures the view, so the view must stay usable until onSuccess
        // or onFailed arrives.
        checkinRecordUseCase.execute(new FeedSubscriber<List<CheckinRecordEntity>>() {
            @Override
            public void onSuccess(List<CheckinRecordEntity> data) {
                view.onSuccess(data);
            }

            @Override
            public void onFailed(Throwable error) {
                view.onFailed(error);
            }
        }, mTransformer);
    }
}
