/*
 * Fetches, deletes and publishes message-box entries through the MessageBoxApi client made in the
 * constructor, and returns each call as a deferred Observable. An Observable runs its request only
 * when it is subscribed, and it runs on the subscribing thread. A return_code other than "0"
 * counts as an error that carries the server's error_msg. The list call also reports an empty page
 * as EmptyException and rewrites each creator avatar before emitting. The delete and publish calls
 * emit the response itself. Thrown exceptions are printed and passed to onError, so they reach the
 * subscriber and do not escape.
 */
package com.telvavex.hbb.data.mine.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.mine.net.MessageBoxApi;
import com.telvavex.hbb.data.mine.repository.MessageBoxRepo;
import com.telvavex.hbb.data.mine.requestentity.MessageBoxPublishParam;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MessageBoxRepoImpl implements MessageBoxRepo {

    /**
     * One API client per repository instance, shared by all three observables.
     */
    private MessageBoxApi mApi;

    public MessageBoxRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(MessageBoxApi.class);
    }

    /**
     * Paging list request. A null minPos asks without min_pos, and any other value is sent as
     * min_pos. On success it emits one non-empty list and then completes.
     */
    @Override
    public Observable getMessageBoxList(final String minPos) {
        return Observable.create(new Observable.OnSubscribe<List<MessageBoxEntity>>() {
            @Override
            public void call(Subscriber<? super List<MessageBoxEntity>> subscriber) {
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    // Every list request carries the same fixed api_version.
                    map.put("api_version", "1.3");

                    if (minPos != null) {
                        map.put("min_pos", minPos);
                    }
                    MessageBoxResponse response = OkHttpUtils.execute(mApi.getMessageBoxList(map));

                    // Using "0".equals also sends a null return_code down the error path.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        List<MessageBoxEntity> list = response.getData();
                        // A null or empty page becomes EmptyException rather than an empty onNext,
                        // so callers can tell "no more data" from a result; the return skips
                        // onCompleted.
                        if (list == null || list.size() == 0) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        // The avatar on each received entity is replaced in place, so the emitted
                        // list already holds the converted URLs.
                        for (MessageBoxEntity entity : list) {
                            entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(entity.getCreator_avatar()));
                        }
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures thrown by the execute call or by the response handling arrive here
                    // as onError.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Deletes the entry with mail_id and, on success, emits the raw BaseResponse.
     */
    @Override
    public Observable deleteMessageBox(final String mail_id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.deleteMessageBox
                            (mail_id));

                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });

    }


    /**
     * Sends the publish parameters unchanged and, on success, emits the CommonResponse; nothing is
     * rewritten.
     */
    @Override
    public Observable publishMessageBox(final MessageBoxPublishParam param) {
        return Observable.create(new Observable.OnSubscribe<CommonResponse>() {
            @Override
            public void call(Subscriber<? super CommonResponse> subscriber) {
                try {
                    CommonResponse response = OkHttpUtils.execute(mApi.publishMessageBox(param));

                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });

    }
}
