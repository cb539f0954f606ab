/*
 * Fetches exercise data for the one phone number given at construction. getExerciseForNet returns
 * a cold observable, so each subscription runs its own blocking request through OkHttpUtils. The
 * request then either emits the data once and completes, or reports a single error.
 */
package com.telvavex.hbb.data.exercise.repository.impl;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.exercise.net.ExerciseApi;
import com.telvavex.hbb.data.exercise.repository.ExerciseRepo;
import com.telvavex.hbb.data.exercise.responseentity.ExerciseEntity;
import com.telvavex.hbb.data.exercise.responseentity.ExerciseResponse;

import rx.Observable;
import rx.Subscriber;

public class ExerciseRepoImpl implements ExerciseRepo {

    private final ExerciseApi exerciseApi;
    private final String mPhone;

    public ExerciseRepoImpl(String phone) {
        exerciseApi = RestAdapterBuilder.restAdapter().create(ExerciseApi.class);
        mPhone = phone;
    }

    @Override
    public Observable getExerciseForNet() {
        return Observable.create(new Observable.OnSubscribe<ExerciseEntity>() {
            @Override
            public void call(Subscriber<? super ExerciseEntity> subscriber) {
                try {
                    //get response
                    ExerciseResponse response = OkHttpUtils.execute(exerciseApi.getExercise(mPhone));
                    // Success needs return code "0" after trimming and non-null data; any other
                    // code becomes an exception carrying the server's error message. A null
                    // response or return code throws here and reaches the catch, ending as onError
                    // too.
                    if (response.getReturn_code().trim().equals("0") && response.getData() != null) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
