/*
 * Implements PushMessageRepo by wrapping push-message database helpers in Observables that do
 * their work when subscribed. savePushMessage parses incoming JSON, stores it unless its type is
 * excluded, trims the message centre store for the current client role, and emits the mapped
 * entity. The other methods query, mark read, delete or clear stored messages. getUnreadedMessage
 * and clearAllPushMessage emit one value and do not call onCompleted. The other four methods
 * complete after their value.
 */
package com.telvavex.hbb.data.classmoment.repository;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.classmoment.db.PushMessageDBHelper;
import com.telvavex.hbb.data.classmoment.db.PushMsgDBHelper;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.data.classmoment.mapper.PushMessagerMapper;
import com.telvavex.hbb.data.msgcenter.db.ParentMsgCenterDBHelper;
import com.telvavex.hbb.data.msgcenter.db.TeacherMsgCenterDBHelper;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PushMessageRepoImpl implements PushMessageRepo {
    private final static String TAG = "PushMessageRepoImpl";

    @Override
    public Observable getUnreadedMessage(final int serviceType) {
        return Observable.create(new Observable.OnSubscribe<PushMessageCollection>() {
            @Override
            public void call(Subscriber<? super PushMessageCollection> subscriber) {
                try {
                    // Reads unread moment push messages for the given service type. A failure is
                    // printed and passed to onError.
                    PushMessageCollection pushMessageCollection = PushMsgDBHelper.getInstance().
                            getUnreadedMommentPushMessage(serviceType);
                    subscriber.onNext(pushMessageCollection);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<PushMessageEntity> savePushMessage(final String json) {
        return Observable.create(new Observable.OnSubscribe<PushMessageEntity>() {
            @Override
            public void call(Subscriber<? super PushMessageEntity> subscriber) {
                PushMessageModel model = JsonParser.getGsonInstance().fromJson(json, PushMessageModel.class);
                // For example, service_type 11 with operate_type 2 is saved, while 11 with
                // operate_type 3 is not.
                if (model.service_type != 10&& !(model.service_type==11&&model.operate_type==3)) {
                    // service_type 为 10，或为 11 且 operate_type 为 3 时不保存到数据库
                    List<PushMessageModel> messages = new ArrayList<>();
                    messages.add(model);
                    PushMsgDBHelper.getInstance().savePushMessage(messages);
                }
                // Role "1" trims the parent message centre except for types 9 and 10. Role "0"
                // trims the teacher centre using type, operate type and time. Any other role trims
                // nothing. Trimming runs even when the message was not saved above.
                if ("1".equals(GlobalConstants.client_role)) {
                    if (model.service_type != 9 && model.service_type != 10) {
                        ParentMsgCenterDBHelper.trimPushMessage(model.service_type, model.operated_at);
                    }
                } else if ("0".equals(GlobalConstants.client_role)) {
                    TeacherMsgCenterDBHelper.trimPushMessage(model.getService_type(), model.getOperate_type(), model.getOperated_at());
                }
                // The mapped entity is emitted for every parsed message, whether or not it was
                // stored.
                subscriber.onNext(PushMessagerMapper.modelToEntity(model));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean>clearAllPushMessage() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(PushMsgDBHelper.getInstance().clearAllPushMessage());
            }
        });
    }

    @Override
    public Observable<Boolean>setClassMomentMessageReaded(final String type) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // type is passed straight to the helper, and true is emitted whatever the update
                // changed.
                PushMsgDBHelper.getInstance().setClassMomentMessageReaded(type);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> deleteMsgById(final String messageId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Emits the helper's boolean result for the given message id, then completes.
                subscriber.onNext(PushMsgDBHelper.getInstance().deleteMsgById(messageId));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable getAllUnReadPushMsg() {
        return Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                try {
                    // Uses the static PushMessageDBHelper rather than the PushMsgDBHelper
                    // singleton used by the other methods.
                    List<PushMessageEntity> result = PushMessageDBHelper.getAllUnReadPushMsg();
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
