/*
 * Fetches check-in records by wrapping a Retrofit CheckinApi call in an RxJava Observable. The
 * constructor builds the API proxy once, and each subscription runs the request and ends in either
 * one list emission or an error.
 */
package com.telvavex.hbb.data.checkin.repository;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.checkin.net.CheckinApi;
import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordEntity;
import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CheckinRepositoryImpl implements CheckinRepository{

    private CheckinApi mApi;

    public CheckinRepositoryImpl() {
        mApi = RestAdapterBuilder
                .restAdapter()
                .create(CheckinApi.class);
    }

    @Override
    public Observable getCheckinRecord() {
        // Nothing is sent until subscription, and the request runs on the subscribing thread
        // unless the caller schedules otherwise.
        return Observable.create(new Observable.OnSubscribe<List<CheckinRecordEntity>>() {
            @Override
            public void call(Subscriber<? super List<CheckinRecordEntity>> subscriber) {
                try {
                    CheckinRecordResponse response = OkHttpUtils.execute(mApi.getCheckinRecord());
                    // The return code must equal the string "0" exactly; a code of "1" or "00"
                    // takes the onError path with the response's error message.
                    if (response != null && "0".equals(response.getReturn_code())) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    // Exceptions from the request go to ErrorParse.parse together with the
                    // subscriber, not straight to onError.
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
    }
}
