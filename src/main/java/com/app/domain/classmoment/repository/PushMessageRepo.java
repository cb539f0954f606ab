/*
 * Declares push-message operations as Rx Observables: storing a raw data string as a
 * PushMessageEntity, reading unread messages by an int type, marking read or deleting by String
 * id, and clearing all.
 */
package com.app.domain.classmoment.repository;

import com.app.domain.classmoment.models.PushMessageEntity;

import rx.Observable;

public interface PushMessageRepo {
    public Observable<PushMessageEntity> savePushMessage(String data);

    public Observable  getUnreadedMessage(int type) ;

    public Observable<Boolean> setClassMomentMessageReaded(String id) ;

    public Observable<Boolean> deleteMsgById(String id);

    public Observable getAllUnReadPushMsg();

    public Observable<Boolean> clearAllPushMessage();
}
