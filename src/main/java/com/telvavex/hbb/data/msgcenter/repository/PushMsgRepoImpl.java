/*
 * Implements PushMsgRepo over two database helpers. Each synchronous helper call is wrapped in
 * Observable.create, so the database is touched only when a subscriber arrives. The query or
 * delete runs again for every subscription.
 */
package com.telvavex.hbb.data.msgcenter.repository;

import com.telvavex.hbb.data.msgcenter.db.GroupPushMsgDBHelper;
import com.telvavex.hbb.data.msgcenter.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * // Description: 云推送消息本地存储
 **/

public class PushMsgRepoImpl implements PushMsgRepo {
    @Override
    public Observable getGroupPushMsg(final List<GroupPushMsgParam> params) {
        return Observable.create(new Observable.OnSubscribe<List<GroupPushMsgEntity>>() {
            @Override
            public void call(Subscriber<? super List<GroupPushMsgEntity>> subscriber) {
                // Runs on whatever thread subscribes, since the helper call is synchronous. The
                // whole list is emitted as one item, and then the stream completes.
                List<GroupPushMsgEntity> entities = GroupPushMsgDBHelper.getGroupPushMsg(params);
                subscriber.onNext(entities);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable deletePushMsg(final int service_type) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The helper's Boolean is forwarded as the single value, and only then is
                // completion signalled.
                Boolean result = PushMsgDBHelper.deletePushMsg(service_type);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

}
