/*
 * Fetches the exercise for a fixed phone number and exposes it as an Observable of ExerciseEntity.
 * The Retrofit proxy and the phone are set in the constructor. The request itself runs only when
 * the Observable is subscribed, on the thread that subscribes.
 */
package com.app.data.exercise.repository.impl;

import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.exercise.net.ExerciseApi;
import com.app.data.exercise.repository.ExerciseRepo;
import com.app.data.exercise.responseentity.ExerciseEntity;
import com.app.data.exercise.responseentity.ExerciseResponse;

import rx.Observable;
import rx.Subscriber;

public class ExerciseRepoImpl implements ExerciseRepo {

    private final String mPhone;
    private final ExerciseApi exerciseApi;

    public ExerciseRepoImpl(String phone) {
        mPhone = phone;
        exerciseApi = RestAdapterBuilder.restAdapter().create(ExerciseApi.class);
    }

    @Override
    public Observable getExerciseForNet() {
        return Observable.create(new Observable.OnSubscribe<ExerciseEntity>() {
                    @Override
                    public void call(Subscriber<? super ExerciseEntity> subscriber) {
                        try {
                            // Success needs a return_code of "0" after trimming and a non-null
                            // data. Every other case ends in onError, including a failed request
                            // or a null return_code. When a response arrived, the error carries
                            // the server's error_msg.
                            ExerciseResponse response = OkHttpUtils.execute(exerciseApi.getExercise(mPhone));
                            if (response.getReturn_code().trim().equals("0")) {
                                if (response.getData()!=null) {
                                    subscriber.onNext(response.getData());
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new Exception(response.getError_msg()));
                                }
                            } else {
                                subscriber.onError(new Exception(response.getError_msg()));
                            }
                        } catch (Exception e){
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }
}
