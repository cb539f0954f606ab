/*
 * Implements the message board repository over MessageBoxApi by wrapping each request in an RxJava
 * Observable. Each method waits until something subscribes, then builds a Retrofit Call and runs
 * it through OkHttpUtils.execute. On success it emits the parsed result once and then calls
 * onCompleted; otherwise it sends a single onError. Any return_code other than the string "0"
 * becomes an Exception carrying error_msg. Thrown exceptions are printed and passed to onError
 * unchanged.
 */
package com.app.data.mine.repository.impl;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.common.responseentity.CommonResponse;
import com.app.data.mine.net.MessageBoxApi;
import com.app.data.mine.repository.MessageBoxRepo;
import com.app.data.mine.requestentity.MessageBoxPublishParam;
import com.app.data.mine.responseentity.MessageBoxEntity;
import com.app.data.mine.responseentity.MessageBoxResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MessageBoxRepoImpl implements MessageBoxRepo {

    /**
     * Built once in the constructor from the shared RestAdapterBuilder adapter and reused by all
     * three Observables.
     */
    private MessageBoxApi mApi;

    public MessageBoxRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(MessageBoxApi.class);
    }

    /**
     * 获取留言列表
     */
    @Override
    public Observable getMessageBoxList(final String minPos) {
        // No request is made until subscription, and each subscriber builds its own query map and
        // Call.
        return Observable.create(new Observable.OnSubscribe<List<MessageBoxEntity>>() {
            @Override
            public void call(Subscriber<? super List<MessageBoxEntity>> subscriber) {
                try {
                    Map<String, String> queryMap = new HashMap<>();
                    // api_version is sent here as a query value as well as in the header declared
                    // on the interface method.
                    queryMap.put("api_version", "1.3");
                    // When minPos is null, min_pos is left out of the map, so the request carries
                    // no min_pos at all.
                    if (minPos != null) {
                        queryMap.put("min_pos", minPos);
                    }
                    MessageBoxResponse response = OkHttpUtils.execute(mApi.getMessageBoxList(queryMap));
                    // Putting the literal first means a null return_code does not throw; it simply
                    // counts as a failure.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    List<MessageBoxEntity> data = response.getData();
                    // A null or zero-size list is reported as EmptyException rather than as an
                    // empty onNext, so callers must treat that error as "no data".
                    if (data == null || data.size() == 0) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    // Each avatar path is rewritten in place through
                    // FileUrlUtils.getImageUrlWithDomain before the list is emitted.
                    for (MessageBoxEntity messageBoxEntity : data) {
                        messageBoxEntity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(messageBoxEntity.getCreator_avatar()));
                    }
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 删除留言
     */
    @Override
    public Observable deleteMessageBox(final String mail_id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.deleteMessageBox(mail_id));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // On success the whole BaseResponse is emitted, not a payload taken from it.
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 发布留言
     */
    @Override
    public Observable publishMessageBox(final MessageBoxPublishParam param) {
        // Same shape as deleteMessageBox, but it posts param as the request body and emits the
        // CommonResponse.
        return Observable.create(new Observable.OnSubscribe<CommonResponse>() {
            @Override
            public void call(Subscriber<? super CommonResponse> subscriber) {
                try {
                    CommonResponse response = OkHttpUtils.execute(mApi.publishMessageBox(param));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
