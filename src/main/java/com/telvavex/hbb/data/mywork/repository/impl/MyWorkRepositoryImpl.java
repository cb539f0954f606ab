/*
 * Repository that fetches the work list, checks it and adjusts it. Each subscription runs the GET
 * call, parses the JSON into MyWorkResponse and checks the return code. It then rewrites avatar
 * and image paths in every entry before emitting the response once and completing. Any failure
 * goes to the subscriber as an error.
 */
package com.telvavex.hbb.data.mywork.repository.impl;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.mywork.net.MyWorkApi;
import com.telvavex.hbb.data.mywork.repository.MyWorkRepository;
import com.telvavex.hbb.data.mywork.responseentity.MyWorkEntity;
import com.telvavex.hbb.data.mywork.responseentity.MyWorkResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MyWorkRepositoryImpl implements MyWorkRepository {

    /**
     * One Retrofit proxy per repository instance, built from the shared JSON adapter.
     */
    MyWorkApi api = RestAdapterBuilder.restJsonAdapter().create(MyWorkApi.class);

    @Override
    public Observable getMyWorkList(final Map<String, String> params) {
        // Observable.create defers the work, so the request runs again on every subscription
        // rather than once here.
        return Observable.create(new Observable.OnSubscribe<MyWorkResponse>() {
            @Override
            public void call(Subscriber<? super MyWorkResponse> subscriber) {
                try {
                    String json = OkHttpUtils.execute(api.getMyWorkLists(params));
                    MyWorkResponse response = JsonParser.parse(json, MyWorkResponse.class);
                    // A body that parses to nothing is reported as EmptyException, not as an empty
                    // list.
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    // Only return_code "0" counts as success. For example, code "1" with error_msg
                    // "denied" becomes onError(new Exception("denied")), and a null code also
                    // fails this check.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    // turn relative image paths into full urls
                    List<MyWorkEntity> mylist = response.getData();
                    // If data is null this loop throws. The catch block below then routes that
                    // exception through ErrorParse.
                    for (MyWorkEntity entity : mylist) {
                        entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(entity.getCreator_avatar()));
                        entity.setImages(FileUrlUtils.getImageUrlWithDomain(entity.getImages()));
                    }

                    // The response is emitted only after every entity's URLs have been rewritten.
                    subscriber.onNext(response);
                    subscriber.onCompleted();

                    // This log runs after onCompleted, and only for successful responses.
                    Log.e("MyWorkResponse", response.getReturn_code() + "-" + response.getData().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the network call, the parsing or the loop reaches the
                    // subscriber through ErrorParse.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
