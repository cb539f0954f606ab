/*
 * Exposes locally stored push messages to callers as RxJava Observables built with
 * Observable.create, so each database call runs only when subscribed and again on every
 * subscription. savePushMessage is the write path: it parses a JSON push, stores most service
 * types through PushMsgDBHelper, trims the parent or teacher message center according to the
 * client role, then emits the mapped entity. The other methods read, clear, mark or delete
 * messages through PushMsgDBHelper, except getAllUnReadPushMsg, which reads from
 * PushMessageDBHelper.
 */
package com.app.data.classmoment.repository;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.data.classmoment.db.PushMessageDBHelper;
import com.app.data.classmoment.db.PushMsgDBHelper;
import com.app.data.classmoment.entity.PushMessageModel;
import com.app.data.classmoment.mapper.PushMessagerMapper;
import com.app.data.msgcenter.db.ParentMsgCenterDBHelper;
import com.app.data.msgcenter.db.TeacherMsgCenterDBHelper;
import com.app.domain.classmoment.models.PushMessageCollection;
import com.app.domain.classmoment.models.PushMessageEntity;
import com.app.domain.classmoment.repository.PushMessageRepo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PushMessageRepoImpl implements PushMessageRepo {
    private static final String TAG = "PushMessageRepoImpl";

    @Override
    public Observable getUnreadedMessage(final int serviceType) {
        Observable<PushMessageCollection> observable = Observable.create(new Observable.OnSubscribe<PushMessageCollection>() {
            @Override
            public void call(Subscriber<? super PushMessageCollection> subscriber) {
                try {
                    // Unread moment messages are filtered by the given service type; a thrown
                    // exception is printed and passed to onError.
                    PushMessageCollection results = PushMsgDBHelper.getInstance().getUnreadedMommentPushMessage(serviceType);
                    subscriber.onNext(results);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable<PushMessageEntity> savePushMessage(final String json) {
        Observable<PushMessageEntity> observable = Observable.create(new Observable.OnSubscribe<PushMessageEntity>() {
            @Override
            public void call(Subscriber<? super PushMessageEntity> subscriber) {
                Gson gson = JsonParser.getGsonInstance();
                PushMessageModel model = gson.fromJson(json, PushMessageModel.class);
                // Service type 10 is never stored, nor is type 11 with operate type 3; e.g. type
                // 11 with operate type 1 is saved as a one-item list.
                if (model.service_type != 10) {
                    if (!(model.service_type == 11 && model.operate_type == 3)) {
                        List<PushMessageModel> modelCollection = new ArrayList<>();
                        modelCollection.add(model);
                        PushMsgDBHelper.getInstance().savePushMessage(modelCollection);
                    }
                }

                // Trimming does not depend on whether the push was stored above. Parents (role
                // "1") trim for every type except 9 and 10, teachers (role "0") pass the operate
                // type as well, and any other role trims nothing.
                if ("1".equals(GlobalConstants.client_role)) {//家长
                    if (model.service_type != 9 && model.service_type != 10) {
                        ParentMsgCenterDBHelper.trimPushMessage(model.service_type, model.operated_at);
                    }
                } else if ("0".equals(GlobalConstants.client_role)) {
                    TeacherMsgCenterDBHelper.trimPushMessage(model.getService_type(), model.getOperate_type(), model.getOperated_at());
                }

                // The mapped entity is emitted even for pushes that were not stored.
                PushMessageEntity entity = PushMessagerMapper.modelToEntity(model);
                subscriber.onNext(entity);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    @Override
    public Observable<Boolean> clearAllPushMessage() {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Boolean state = PushMsgDBHelper.getInstance().clearAllPushMessage();
                subscriber.onNext(state);
            }
        });
        return observable;
    }

    @Override
    public Observable<Boolean> setClassMomentMessageReaded(final String type) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Emits true whenever the helper call returns, without checking any result from
                // it.
                PushMsgDBHelper.getInstance().setClassMomentMessageReaded(type);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    @Override
    public Observable<Boolean> deleteMsgById(final String id) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Emits the helper's own success flag, then completes.
                boolean isSuccess = PushMsgDBHelper.getInstance().deleteMsgById(id);
                subscriber.onNext(isSuccess);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    @Override
    public Observable getAllUnReadPushMsg() {
        Observable<List<PushMessageEntity>> observable = Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(final Subscriber<? super List<PushMessageEntity>> subscriber) {
                try {
                    // Reads through PushMessageDBHelper's static method rather than the
                    // PushMsgDBHelper instance used elsewhere; failures are printed and passed to
                    // onError.
                    List<PushMessageEntity> list = PushMessageDBHelper.getAllUnReadPushMsg();
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        });
        return observable;
    }

}
