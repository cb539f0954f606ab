/*
 * Repository that checks whether video is open, using a SmartlabApi proxy built from the plain
 * rest adapter in the constructor.
 */
package com.app.data.smartlab.repository.impl;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.smartlab.net.SmartlabApi;
import com.app.data.smartlab.repository.SmartLabRepo;
import com.app.data.smartlab.responseentity.VideoOpenEntity;
import com.app.data.smartlab.responseentity.VideoOpenResponse;

import rx.Observable;
import rx.Subscriber;

public class SmarLabRepoNewImpl implements SmartLabRepo {

    private SmartlabApi mApi;

    public SmarLabRepoNewImpl() {

        mApi = RestAdapterBuilder.restAdapter().create(SmartlabApi.class);
    }

    @Override
    public Observable isVideoOpen(final String _id) {
        // The request runs inside call, so nothing is sent until subscription, and each subscriber
        // triggers its own request.
        return Observable.create(new Observable.OnSubscribe<VideoOpenEntity>() {
            @Override
            public void call(Subscriber<? super VideoOpenEntity> subscriber) {
                try {
                    VideoOpenResponse response = OkHttpUtils.execute(mApi.isVideoOpen(_id));
                    // A null response ends with EmptyException, a return code equal to the string
                    // "0" emits the data and completes, and any other code fails with the server's
                    // error message.
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                    } else {
                        if ("0".equals(response.getReturn_code())) {
                            subscriber.onNext(response.getData());
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new Exception(response.getError_msg()));
                        }
                    }
                } catch (Exception e) {
                    // Network and parse exceptions are passed, together with the subscriber, to
                    // ErrorParse.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
