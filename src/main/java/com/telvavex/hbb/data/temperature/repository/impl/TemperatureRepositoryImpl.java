/*
 * Implements the temperature lookups as Rx Observables. The request runs inside call(), so it runs
 * on every subscription, through OkHttpUtils.execute. A null response or missing data becomes
 * EmptyException. A return code other than "0" becomes a plain Exception carrying the server's
 * error_msg. Thrown exceptions go to ErrorParse.parse. Only a successful result reaches the
 * subscriber, as one onNext followed by onCompleted.
 */
package com.telvavex.hbb.data.temperature.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.temperature.net.TemperatureApi;
import com.telvavex.hbb.data.temperature.repository.TemperatureRepository;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureDataEntity;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureEntity;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureListResponse;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class TemperatureRepositoryImpl implements TemperatureRepository{
    /**
     * Each repository instance builds its own API proxy when it is created.
     */
    private TemperatureApi api = RestAdapterBuilder.restAdapter().create(TemperatureApi.class);

    @Override
    public Observable getTemperatureToday() {
        return Observable.create(new Observable.OnSubscribe<List<TemperatureEntity>>() {
            @Override
            public void call(Subscriber<? super List<TemperatureEntity>> subscriber) {
                try {
                    // The Retrofit Call is created inside call(), so each subscription or retry
                    // gets a fresh Call; a Retrofit Call can be executed only once.
                    TemperatureResponse response = OkHttpUtils.execute(api.getTemperatureToday());
                    if (response == null){
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    // A null return code also fails this check, because equals on "0" returns
                    // false.
                    if (!"0".equals(response.getReturn_code())){
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    List<TemperatureEntity> data = response.getData();
                    // No readings is reported as an error, not as an empty list, so subscribers
                    // must handle EmptyException to mean "nothing today".
                    if (data == null ||data.size() == 0){
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    //数据不为空
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                }catch (Exception e){
                    e.printStackTrace();
                    // Network and conversion failures are handed to ErrorParse.parse, which
                    // receives the subscriber.
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
    }

    @Override
    public Observable getTemperatureStatistics(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<TemperatureDataEntity>() {
            @Override
            public void call(Subscriber<? super TemperatureDataEntity> subscriber) {
                try {
                    TemperatureListResponse response =OkHttpUtils.execute(api.getTemperatureStatistics(params));

                    if (response == null){
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    if (!"0".equals(response.getReturn_code())){
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    TemperatureDataEntity data = response.getData();
                    // Only a missing data object counts as empty. A null or empty line list or
                    // statistics inside it is passed on unchanged.
                    if (data == null){
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(data);
                    subscriber.onCompleted();

                }catch (Exception e){
                    e.printStackTrace();
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
    }
}
