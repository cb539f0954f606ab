/*
 * Wraps each stored push-message query, read mark and deletion in an RxJava Observable, so the
 * database work runs only when a caller subscribes. Every public method hands one closure to the
 * from helper, which runs it on subscription and turns its return value or exception into the
 * stream's events. The item-level read and delete calls receive a service type and operate types
 * but pass on only the item id, plus the operator id where one is given.
 */
package com.telvavex.hbb.data.msg.repository;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msgcenter.db.GroupPushMsgDBHelper;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

/**
 * The stored cloud push messages (greenDAO): lists by service and operate types, read marks and
 * deletions. The operate types of the read and delete calls name the messages' group and are not
 * needed to find an item.
 */
public class PushMsgRepoImpl implements PushMsgRepo {

    /**
     * Builds a cold Observable: work runs again on every subscribe, on the subscribing thread
     * unless the caller moves it with subscribeOn. A normal return emits exactly one item and then
     * completes. A thrown Exception becomes onError with no item. Throwables that are not
     * Exceptions are not caught here.
     */
    private static <T> Observable<T> from(final Func0<T> work) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(work.call());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable getAllMsgByServiceTypeOperateTypes(final int serviceType, final int... operateTypes) {
        // The type argument only fixes what the closure returns. The method still exposes a raw
        // Observable, so callers cast the emitted item themselves.
        return from(new Func0<List<PushMsgModel>>() {
            @Override
            public List<PushMsgModel> call() {
                return PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(serviceType, operateTypes);
            }
        });
    }

    @Override
    public Observable getPushMsgServiceTypesOperateTypes(final int[] mServiceTypes, final int[] mOperateTypes) {
        return from(new Func0<List<PushMsgModel>>() {
            @Override
            public List<PushMsgModel> call() {
                return PushMsgDBHelper.getPushMsgServiceTypesOperateTypes(mServiceTypes, mOperateTypes);
            }
        });
    }

    @Override
    public Observable setAllReadedByServiceTypeOperateTypes(final int serviceType, final int... operateTypes) {
        return from(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                // The helper's outcome is not checked, so the stream emits true whenever the call
                // returns without throwing. Only a thrown Exception reports failure.
                PushMsgDBHelper.setAllReadedByServiceTypeAndOperateType(serviceType, operateTypes);
                return true;
            }
        });
    }

    @Override
    public Observable setReadedByItemId(final String itemId, int serviceType, int... operateTypes) {
        return from(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                // Besides the operate types, serviceType is not passed on either, so the row is
                // found by itemId alone.
                return PushMsgDBHelper.setReadedByItemId(itemId);
            }
        });
    }

    @Override
    public Observable delMsgItemById(final String itemId, int serviceType, int... operateTypes) {
        return from(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.delMsgItemById(itemId);
            }
        });
    }

    @Override
    public Observable delMsgItemById(final String itemId, final String operatorId, int serviceType, int... operateTypes) {
        return from(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                // This overload narrows the deletion by operatorId as well as itemId. The type
                // arguments are again unused.
                return PushMsgDBHelper.delMsgItemById(itemId, operatorId);
            }
        });
    }

    @Override
    public Observable delMsgByServiceTypeAndOperateTypes(final int serviceType, final int... operateTypes) {
        return from(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                // As with the read-all call, true is emitted without looking at what the helper
                // did.
                PushMsgDBHelper.delMsgByServiceTypeAndOperateTypes(serviceType, operateTypes);
                return true;
            }
        });
    }

    @Override
    public Observable getGroupPushMsg(final List<GroupPushMsgParam> paramList) {
        return from(new Func0<List<GroupPushMsgEntity>>() {
            @Override
            public List<GroupPushMsgEntity> call() {
                return GroupPushMsgDBHelper.getGroupPushMsg(paramList);
            }
        });
    }

    @Override
    public Observable deletePushMsg(final String item_id, final long operate_at) {
        return from(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.deletePushMsg(item_id, operate_at);
            }
        });
    }

    @Override
    public Observable setPushMsgReaded(final String item_id, final long operate_at) {
        return from(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.setPushMsgReaded(item_id, operate_at);
            }
        });
    }

    @Override
    public Observable deletePushMsg(final int type) {
        return from(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.deletePushMsg(type);
            }
        });
    }
}
