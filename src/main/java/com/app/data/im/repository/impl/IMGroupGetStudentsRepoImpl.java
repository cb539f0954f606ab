/*
 * Wraps a blocking REST call in an Observable: each subscription runs the request and ends with
 * the student list then completion, an error carrying the server message, an EmptyException for an
 * empty list, or a thrown exception handed to ErrorParse.
 */
package com.app.data.im.repository.impl;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.im.net.IMApi;
import com.app.data.im.repository.IMGroupGetStudentsRepo;
import com.app.data.im.responseentity.ClassStudentsEntity;
import com.app.data.im.responseentity.IMGroupDataEntity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class IMGroupGetStudentsRepoImpl implements IMGroupGetStudentsRepo {
    private IMApi mIMApi;

    public IMGroupGetStudentsRepoImpl() {
        // The API proxy is built once per repository instance and reused by every subscription.
        mIMApi = RestAdapterBuilder.restAdapter().create(IMApi.class);
    }

    @Override
    public Observable parentGetStudents() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<ClassStudentsEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassStudentsEntity>> subscriber) {
                try {
                    IMGroupDataEntity response = OkHttpUtils.execute(mIMApi.parentGetParentsInfo());
                    // Any return_code other than the string "0", including null, is treated as a
                    // server failure.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else if (response.getData().size() == 0) {
                        subscriber.onError(new EmptyException());
                    } else {
                        // onCompleted is called after the data on success, so subscribers
                        // waiting for completion finish.
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }
}
