/*
 * Checks whether video is open by calling SmartlabApi.isVideoOpen with the given id and turning
 * the VideoOpenResponse into an Observable that emits at most one item. The API proxy is built
 * once in the constructor from the shared RestAdapterBuilder adapter, and every subscription
 * reuses it. A return code of "0" emits the data and completes. A null response, any other code,
 * or a thrown exception ends the stream with an error.
 */
package com.telvavex.hbb.data.smartlab.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.smartlab.net.SmartlabApi;
import com.telvavex.hbb.data.smartlab.repository.SmartLabRepo;
import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenEntity;
import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenResponse;

import rx.Observable;
import rx.Subscriber;

public class SmarLabRepoNewImpl implements SmartLabRepo {

    private SmartlabApi mApi;

    public SmarLabRepoNewImpl() {
        this.mApi = RestAdapterBuilder.restAdapter().create(SmartlabApi.class);
    }

    @Override
    public Observable isVideoOpen(final String _id) {
        return Observable.create(new Observable.OnSubscribe<VideoOpenEntity>() {
            @Override
            public void call(Subscriber<? super VideoOpenEntity> subscriber) {
                try {
                    // The request is sent inside call, so nothing happens until subscription, and
                    // each subscriber triggers its own request.
                    VideoOpenResponse response = OkHttpUtils.execute(mApi.isVideoOpen(_id));
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    // The code is compared as a string, so a missing code also fails: null or "1"
                    // gives an Exception carrying error_msg.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    VideoOpenEntity entity = response.getData();
                    subscriber.onNext(entity);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
