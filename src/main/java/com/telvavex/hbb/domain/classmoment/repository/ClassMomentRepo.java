/*
 * Declares the data operations for class moments as RxJava 1 Observables. They cover listing,
 * fetching, adding and deleting moments, their comments, thumbs-up, collections and gifts, and
 * resending or clearing moments whose sending did not complete. Several methods return a raw
 * Observable, so their callers must cast the emitted items themselves.
 */
package com.telvavex.hbb.domain.classmoment.repository;

import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface ClassMomentRepo {

	/**
	 * Among the methods below, only getOneClassMoment takes this mode.
	 */
	enum GET_DATA_MODE {
		NETWORK,//表示只从网络获取数据
		LOCAL,	//表示只从本地获取数据
		PRIOR_NEWWORK	//表示先从网络获取数据，再获取本地数据
	}

    /**
     * Receives the caller's current local moment list and an isFresh flag together with the
     * request params, and emits a ClassMomentCollection.
     */
    public Observable<ClassMomentCollection> getClassMomentList(Map<String, String> params, List<MomentEntity> locaList, boolean isFresh);
	public Observable<ClassMomentCollection> getClassMomentListFromNative(Map<String, String> params,long startTime, long endTime);
    public Observable getOldClassMomentList(Map<String, String> params,long endTime,long lastMinID);
    public Observable<MomentEntity> getOneClassMoment(String momentId,GET_DATA_MODE dataMode);
    public Observable<JSONObject> delClassMoment(String momentId);
    /**
     * Takes the same MomentRequestEntity that carries the upload progress fields, so one object
     * describes both the request and its send.
     */
    public Observable addOneClassMoment(MomentRequestEntity MomentRequestEntity);
    public Observable<Boolean> updateMoment(Map<String, String> params, final List<MomentEntity> localMoments);
    public Observable getMomentComment(Map<String, String> params);
    public Observable<JSONObject> addMomentComment(CommentRequestEntity entity);
    public Observable delMomentComment(String commentId);
    public Observable getMomentThumbupList(String schoolId, String classId, String momentId);
    public Observable<JSONObject> addMomentThumbup(ThumbupRequestEntity thumbupRequestEntity);
    public Observable delMomentThumbup(String schoolId, String classId, String momentId, String thumbupId);
    public Observable addOneCollection(Map<String, String> params);
	public Observable getCollectionList(String userId,String momentId);
	public Observable delOneCollection(String userId, String momentId, String collectionId);
	public Observable addMomentGift(Map<String, String> params);
	public Observable getMomentGiftList(String schoolId,String userId,String momentId);
    public Observable saveImage(String image);
	/**
	 * The long id identifies a stored moment of the kind getUnSendMoment lists, and the result
	 * arrives as a ResponseEntity.
	 */
	public Observable<ResponseEntity> sendUnCompleteMoment(long id); //重发未发送成功的动态
	public Observable<List<MomentEntity>> getUnSendMoment();
	/**
	 * Keyed by a long localTime rather than the id that sendUnCompleteMoment uses.
	 */
	public Observable deleteUncompleteData(long localTime);

}
