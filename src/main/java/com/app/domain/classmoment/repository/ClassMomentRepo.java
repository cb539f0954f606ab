/*
 * Declares the data contract for class moments as Rx Observables. It covers reading single moments
 * and paged lists, and posting, resending, updating and deleting moments. It also covers comments,
 * thumbups, gifts and collections, and reading back moments not yet sent. Nothing here runs;
 * implementations decide sources, threading and errors. Several methods return a raw Observable,
 * so callers receive untyped items and must cast them.
 */
package com.app.domain.classmoment.repository;

import com.app.domain.classmoment.models.ClassMomentCollection;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.classmoment.requestentity.CommentRequestEntity;
import com.app.domain.classmoment.requestentity.MomentRequestEntity;
import com.app.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface ClassMomentRepo {


    Observable saveImage(String img);

    /**
     * The mode picks one of the three GET_DATA_MODE constants declared below. The id is a String
     * here, while the unsent-moment methods key moments by long.
     */
    Observable<MomentEntity> getOneClassMoment(String momentId, GET_DATA_MODE mode);

    /**
     * Unlike getClassMomentListFromNative and getOldClassMomentList, which take long max_pos and
     * min_pos, this variant takes only the params map, a caller-held MomentEntity list and an
     * isnetwork flag.
     */
    Observable<ClassMomentCollection> getClassMomentList(final Map<String, String> params,
                                                         final List<MomentEntity> local, final boolean isnetwork);

    Observable addOneClassMoment(final MomentRequestEntity momentRequestEntity);

    Observable<ResponseEntity> sendUnCompleteMoment(long mementId);

    Observable<Boolean> updateMoment(Map<String, String> params, final List<MomentEntity> local);

    Observable<JSONObject> delClassMoment(String class_moment_id);

    Observable<JSONObject> addMomentComment(final CommentRequestEntity commentRequestEntity);

    Observable delMomentComment(String commentId);

    Observable getMomentComment(Map<String, String> params);

    Observable<JSONObject> addMomentThumbup(final ThumbupRequestEntity thumbupRequestEntity);

    Observable delMomentThumbup(String booKey, String momentId, String schoolId, String userId);

    Observable addMomentGift(Map<String, String> map);

    /**
     * Gift, thumbup and collection lists page with String max_pos and min_pos, while the
     * moment-list methods further down use long cursors.
     */
    Observable getMomentGiftList(String momentId, String max_pos, String min_pos);

    Observable getMomentThumbupList(String momentId, String max_pos, String min_pos);

    Observable getCollectionList(String max_pos, String min_pos);

    Observable delOneCollection(String class_moment_id, String class_id, String user_id);

    Observable addOneCollection(Map<String, String> params);

    Observable<ClassMomentCollection> getClassMomentListFromNative(Map<String, String> params,
                                                                   long max_pos, long min_pos);

    Observable getOldClassMomentList(Map<String, String> params, long max_pos, long min_pos);

    Observable deleteUncompleteData(long momentId);

    Observable<List<MomentEntity>> getUnSendMoment();

    enum GET_DATA_MODE {
        NETWORK, LOCAL, PRIOR_NEWWORK
    }
}
