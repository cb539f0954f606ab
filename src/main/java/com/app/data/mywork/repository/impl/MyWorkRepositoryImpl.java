/*
 * Fetches the work list when the returned Observable is subscribed. The call is executed, the JSON
 * body is parsed into MyWorkResponse, and each entry's avatar and image paths are rewritten
 * through FileUrlUtils before the response is emitted. Failures end the stream through onError
 * rather than throwing to the caller.
 */
package com.app.data.mywork.repository.impl;

import android.util.Log;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.mywork.net.MyWorkApi;
import com.app.data.mywork.repository.MyWorkRepository;
import com.app.data.mywork.responseentity.MyWorkEntity;
import com.app.data.mywork.responseentity.MyWorkResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MyWorkRepositoryImpl implements MyWorkRepository {

    /**
     * The proxy is created per repository instance from the shared JSON adapter, and MyWorkUseCase
     * makes a new repository on each build.
     */
    MyWorkApi api = RestAdapterBuilder.restJsonAdapter().create(MyWorkApi.class);

    @Override
    public Observable getMyWorkList(final Map<String, String> params) {
        Observable<MyWorkResponse> observable = Observable.create(new Observable.OnSubscribe<MyWorkResponse>() {
            @Override
            public void call(Subscriber<? super MyWorkResponse>subscriber) {
                try {
                    String res = OkHttpUtils.execute(api.getMyWorkLists(params));
                    MyWorkResponse response = JsonParser.parse(res, MyWorkResponse.class);
                    // A body that parses to null is reported as EmptyException instead of being
                    // emitted.
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                    } else {
                        // Only the string "0" counts as success. Any other code, including null,
                        // sends error_msg as a plain Exception.
                        if (!"0".equals(response.getReturn_code())) {
                            subscriber.onError(new Exception(response.getError_msg()));
                        } else {

                            List<MyWorkEntity> entities = response.getData();
                            // Paths are rewritten in place on the parsed entities, so subscribers
                            // receive the converted URLs. A null data list throws here and is
                            // routed to the catch block.
                            for (MyWorkEntity entity : entities) {
                                entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(entity.getCreator_avatar()));
                                entity.setImages(FileUrlUtils.getImageUrlWithDomain(entity.getImages()));
                            }
                            subscriber.onNext(response);
                            subscriber.onCompleted();
                            Log.e("MyWorkResponse",response.getReturn_code()+"-"+response.getData().toString());
                        }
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
