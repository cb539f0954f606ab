/*
 * Loads attendance records by executing the Retrofit CheckinApi call when the returned Observable
 * is subscribed, then emits the data list once and completes. A return_code other than "0" is
 * reported through onError with the server's error_msg, and thrown exceptions go to
 * ErrorParse.parse.
 */
package com.app.data.checkin.repository;

import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.checkin.net.CheckinApi;
import com.app.data.checkin.responseentity.CheckinRecordEntity;
import com.app.data.checkin.responseentity.CheckinRecordResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CheckinRepositoryImpl implements CheckinRepository {

    private CheckinApi mApi = RestAdapterBuilder.restAdapter().create(CheckinApi.class);

    @Override
    public Observable getCheckinRecord() {
        return Observable.create(new Observable.OnSubscribe<List<CheckinRecordEntity>>() {
            @Override
            public void call(Subscriber<? super List<CheckinRecordEntity>> subscriber) {
                try {
                    CheckinRecordResponse response = OkHttpUtils.execute(mApi.getCheckinRecord());
                    if (response == null || !"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        // Returning here keeps a failed response from also emitting onNext and
                        // onCompleted after onError.
                        return;
                    }
                    // The list is emitted exactly as parsed, so a response whose data field is
                    // absent emits null rather than an empty list.
                    List<CheckinRecordEntity> datas = response.getData();
                    subscriber.onNext(datas);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
