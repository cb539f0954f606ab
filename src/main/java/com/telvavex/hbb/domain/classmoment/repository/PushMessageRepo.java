/*
 * Stores and reads pushed messages through RxJava 1. savePushMessage turns a JSON string into a
 * PushMessageEntity; the other methods clear, query unread, mark read or delete messages.
 */
package com.telvavex.hbb.domain.classmoment.repository;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import rx.Observable;

public interface PushMessageRepo {

	public Observable<PushMessageEntity> savePushMessage(String jsonData);
	
	public Observable<Boolean> clearAllPushMessage();
	
	public Observable getUnreadedMessage(int serviceType);

	public Observable getAllUnReadPushMsg();
	
	public Observable<Boolean> setClassMomentMessageReaded(String timelineId);

	public Observable<Boolean> deleteMsgById(String messageId);
}
