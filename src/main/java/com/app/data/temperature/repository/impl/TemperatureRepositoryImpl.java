/*
 * Fetches today's temperature readings and temperature statistics from the server and wraps each
 * in an Rx Observable built with Observable.create. The Retrofit call is created and run inside
 * the OnSubscribe body, so nothing is requested until subscription, and each subscription makes
 * its own request. Both methods check the response in the same order: a null body becomes
 * EmptyException, a return_code other than "0" becomes an Exception carrying error_msg, and
 * missing data becomes EmptyException. Only a successful result with data is emitted, once,
 * followed by onCompleted.
 */
package com.app.data.temperature.repository.impl;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.temperature.net.TemperatureApi;
import com.app.data.temperature.repository.TemperatureRepository;
import com.app.data.temperature.responseentity.TemperatureDataEntity;
import com.app.data.temperature.responseentity.TemperatureEntity;
import com.app.data.temperature.responseentity.TemperatureListResponse;
import com.app.data.temperature.responseentity.TemperatureResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class TemperatureRepositoryImpl implements TemperatureRepository {
    /**
     * Built from restAdapter() and shared by both requests made through this instance.
     */
    private TemperatureApi api = RestAdapterBuilder.restAdapter().create(TemperatureApi.class);

    @Override
    public Observable getTemperatureToday() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<TemperatureEntity>>() {
            @Override
            public void call(Subscriber<? super List<TemperatureEntity>> subscriber) {
                try {
                    TemperatureResponse response = OkHttpUtils.execute(api.getTemperatureToday());
                    if (null == response) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    // The code is checked before the payload, so a failing code is reported with
                    // the server message even when data is present.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    List<TemperatureEntity> entities = response.getData();
                    // An empty list counts as no data, so subscribers get EmptyException rather
                    // than an empty list in onNext.
                    if (null == entities || entities.size() == 0) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(entities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception thrown while running or reading the request is printed, then
                    // passed with the subscriber to ErrorParse.parse, which decides what the
                    // subscriber receives.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return observable;
    }

    @Override
    public Observable getTemperatureStatistics(final Map<String, String> map) {
        Observable observable = Observable.create(new Observable.OnSubscribe<TemperatureDataEntity>() {
            @Override
            public void call(Subscriber<? super TemperatureDataEntity> subscriber) {
                try {
                    TemperatureListResponse response = OkHttpUtils.execute(api.getTemperatureStatistics(map));
                    if (null == response) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    TemperatureDataEntity entities = response.getData();
                    // Only null counts as empty here; a statistics object with no content is still
                    // emitted.
                    if (null == entities) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(entities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return observable;
    }
}
