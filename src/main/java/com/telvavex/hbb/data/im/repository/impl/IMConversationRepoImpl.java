/*
 * Adapts the static IMConversationDBHelper calls to RxJava. Each method returns a cold Observable
 * that, on every subscription, runs the helper call on the subscribing thread, emits its single
 * result and completes. Nothing touches storage when a repo method is called; the work happens
 * only on subscription, using the arguments captured at creation.
 */
package com.telvavex.hbb.data.im.repository.impl;

import com.telvavex.hbb.data.im.db.IMConversationDBHelper;
import com.telvavex.hbb.data.im.repository.IMConversationRepo;
import com.telvavex.hbb.data.im.requestentity.IMMessageParam;
import com.telvavex.hbb.data.im.responseentity.IMConversationEntity;
import com.telvavex.hbb.data.im.responseentity.IMSaveEntity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class IMConversationRepoImpl implements IMConversationRepo {

    @Override
    public Observable getIMConversationDatas() {
        // The conversation list is re-read from the helper on each subscription, so resubscribing
        // picks up later changes.
        return Observable.create(new Observable.OnSubscribe<List<IMConversationEntity>>() {
            @Override
            public void call(Subscriber<? super List<IMConversationEntity>> subscriber) {
                subscriber.onNext(IMConversationDBHelper.getIMConversationDatas());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable saveIMMessage(final IMMessageParam param) {
        return Observable.create(new Observable.OnSubscribe<IMSaveEntity>() {
            @Override
            public void call(Subscriber<? super IMSaveEntity> subscriber) {
                // The param is captured by reference, so changes made to it before subscription
                // are what get saved.
                subscriber.onNext(IMConversationDBHelper.saveIMMessage(param));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable setIMMessageReadedByIdentifier(final String identifier) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Emits whatever boolean the helper returns; a false is delivered as a normal
                // value, not as an error.
                subscriber.onNext(IMConversationDBHelper.setIMMessageReadedByIdentifier(identifier));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable saveIMMessageList(final List<IMMessageParam> params) {
        return Observable.create(new Observable.OnSubscribe<List<IMSaveEntity>>() {
            @Override
            public void call(Subscriber<? super List<IMSaveEntity>> subscriber) {
                subscriber.onNext(IMConversationDBHelper.saveIMMessageList(params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The interface names this argument currentChatUser; here it is passed on as identifier, and
     * the helper decides which column it matches.
     */
    @Override
    public Observable deleteIMConversation(final String identifier) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(IMConversationDBHelper.deleteIMConversation(identifier));
                subscriber.onCompleted();
            }
        });
    }
}
