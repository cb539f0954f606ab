/*
 * Fetches today's temperature readings and the temperature statistics for a given date. Each
 * method builds a new use case and runs it with the transformer given at construction. The outcome
 * goes to one of two view interfaces, ITemperatureView or ITemperatureListView, through its
 * failure, empty and success callbacks. No repository is created here, because both use cases are
 * built without one.
 */
package com.cmcc.hbb.android.phone.parents.me.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.me.view.ITemperatureListView;
import com.cmcc.hbb.android.phone.parents.me.view.ITemperatureView;
import com.telvavex.hbb.data.temperature.interactors.TemperatureListUseCase;
import com.telvavex.hbb.data.temperature.interactors.TemperatureTodayUseCase;
import com.telvavex.hbb.data.temperature.requestentity.TemperatureListParam;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureDataEntity;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureEntity;

import java.util.List;

import rx.Observable;

public class TemperaturePresenter {

    /**
     * This transformer is shared by both requests and applied to each use case's stream.
     */
    private Observable.Transformer mTransformer;

    public TemperaturePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getTemperatureToday(final ITemperatureView iTemperatureView) {
        // Today's readings arrive as a list of entities and are passed to the view unchanged.
        new TemperatureTodayUseCase().execute(new FeedSubscriber<List<TemperatureEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                // Failures go to onFail(), and the empty case is reported separately through
                // onEmpty().
                iTemperatureView.onFail(throwable);
            }

            @Override
            public void onEmpty() {
                iTemperatureView.onEmpty();
            }

            @Override
            public void onSuccess(List<TemperatureEntity> temperatureBasicEntityList) {
                iTemperatureView.onSuccess(temperatureBasicEntityList);
            }
        }, mTransformer);
    }

    public void getTemperatureStatistics(String date, final ITemperatureListView iTemperatureListView) {
        // The date string is wrapped as given into the request parameter; this method neither
        // checks nor formats it.
        TemperatureListParam param = new TemperatureListParam(date);
        new TemperatureListUseCase(param).execute(new FeedSubscriber<TemperatureDataEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                iTemperatureListView.onFail(throwable);
            }

            @Override
            public void onEmpty() {
                iTemperatureListView.onEmpty();
            }

            @Override
            public void onSuccess(TemperatureDataEntity temperatureListDataEntity) {
                // Statistics arrive as a single data entity rather than a list and are forwarded
                // as is.
                iTemperatureListView.onSuccess(temperatureListDataEntity);
            }
        }, mTransformer);
    }

}
