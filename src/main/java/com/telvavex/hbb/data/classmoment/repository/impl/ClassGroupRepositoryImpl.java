/*
 * Serves the class-moment screens by wrapping each server call of ClassGroupApi, or each local
 * database read, in an RxJava Observable. Nothing runs until the Observable is subscribed, and
 * then it runs on the subscribing thread. Server answers go through checked(), which turns a
 * non-zero return_code into an error. Only answers that passed checked() are written to the local
 * stores through MomentDbHelper. Read lists can be fetched from the network (NL) or loaded from
 * the saved copy (L), and the L path falls back to NL when nothing is saved. Push messages change
 * the caller's in-memory MomentEntity list directly.
 */
package com.telvavex.hbb.data.classmoment.repository.impl;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.classmoment.db.MomentDbHelper;
import com.telvavex.hbb.data.classmoment.net.ClassGroupApi;
import com.telvavex.hbb.data.classmoment.repository.ClassGroupRepository;
import com.telvavex.hbb.data.classmoment.requestentity.MomentParam;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadResponse;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * The class moments' receipts (who read a notice), approvals, notice reminders, unsent moments,
 * and the moments on screen brought up to date by push messages.
 */
public class ClassGroupRepositoryImpl implements ClassGroupRepository {

    /**
     * Created once in the constructor and shared by every Observable this instance returns.
     */
    private final ClassGroupApi mApi;

    public ClassGroupRepositoryImpl() {
        mApi = RestAdapterBuilder.restJsonAdapter().create(ClassGroupApi.class);
    }

    /** The server's answer as JSON; a return_code other than 0 fails with its error_msg. */
    private static JSONObject checked(String result) throws Exception {
        // A body that is not valid JSON throws JSONException here, which reaches the same error
        // path as a server failure.
        JSONObject json = new JSONObject(result);
        // optInt with a default of 1 means that a response without any return_code is also treated
        // as a failure. For example, {"return_code":0} passes, while {} or
        // {"return_code":2,"error_msg":"x"} throws an Exception with the message "x" (empty if
        // error_msg is missing).
        if (json.optInt("return_code", 1) != 0) {
            throw new Exception(json.optString("error_msg"));
        }
        return json;
    }

    /** Readers and non-readers from the server, kept for the moment. */
    @Override
    public Observable getReadedAndUnReadListNL(final String momentId) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    String result = OkHttpUtils.execute(mApi.getReadedAndUnReadList(momentId));
                    // The check runs before the save, so an error response is never stored as the
                    // saved copy that getReadedAndUnReadListL reads later.
                    checked(result);
                    // The raw JSON string is stored, not the parsed object, and the L variant
                    // parses it again later.
                    MomentDbHelper.saveReadedAndUnRead(momentId, result);
                    ReadedAndUnReadResponse response = JsonParser.parse(result, ReadedAndUnReadResponse.class);
                    subscriber.onNext(MomentDbHelper.getReadedAndUnReadStudents(response));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // ErrorParse receives every failure here: network, JSON, a rejected
                    // return_code and database errors.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /** Readers and non-readers kept for the moment; from the server when none are kept. */
    @Override
    public Observable getReadedAndUnReadListL(final String momentid) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                String json = MomentDbHelper.getReadedAndUnRead(momentid);
                // A null saved copy means nothing was stored for this moment. The caller's
                // subscriber is then handed to the network Observable, which fetches, checks,
                // saves and emits. The return makes sure the cached branch below never also emits.
                if (json == null) {
                    getReadedAndUnReadListNL(momentid).subscribe(subscriber);
                    return;
                }
                try {
                    ReadedAndUnReadResponse response = JsonParser.parse(json, ReadedAndUnReadResponse.class);
                    subscriber.onNext(MomentDbHelper.getReadedAndUnReadStudents(response));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Errors from parsing the saved copy go straight to onError, not through
                    // ErrorParse, so the subscriber sees the raw exception.
                    subscriber.onError(e);
                }
            }
        });
    }

    /** The current user's moments of the publish type that are still waiting to be sent. */
    @Override
    public Observable getUnSendMomentEntities(final int status) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // Teachers' unsent moments are keyed by GlobalConstants.classId and everyone
                // else's by GlobalConstants.userId, so switching client_role changes which stored
                // moments are returned.
                String uniqueId = GlobalConstants.CLIENT_ROLE_FOR_TEACHER.equals(GlobalConstants.client_role)
                        ? GlobalConstants.classId : GlobalConstants.userId;
                subscriber.onNext(CacheModelDBHelper.getUnSendMomentEntities(status, uniqueId));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Adds the like or comment that the push message tells of to the moment on screen; true when
     * a moment of the list was changed.
     */
    @Override
    public Observable updateClassGroupByPushMsg(final PushMessageEntity pushMessageEntity, final List<MomentEntity> list) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Stays false when list or the message is null, when no moment_id matches item_id,
                // or when operate_type is neither 3 nor 4.
                boolean changed = false;
                if (list != null && pushMessageEntity != null) {
                    for (MomentEntity moment : list) {
                        // Moments with a null id are skipped, and the match is an exact string
                        // comparison against the push message's item_id.
                        if (moment.getMoment_id() == null || !moment.getMoment_id().equals(pushMessageEntity.getItem_id())) {
                            continue;
                        }
                        if (pushMessageEntity.getOperate_type() == 3) {
                            // changed is assigned, not OR-ed, so if several moments share the id,
                            // the value emitted is the result for the last one matched.
                            changed = addThumbup(moment, pushMessageEntity);
                            // The thumbup is passed to the database even when addThumbup found the
                            // operator already in the list and returned false.
                            MomentDbHelper.saveThumbupByPushMsg(pushMessageEntity);
                        } else if (pushMessageEntity.getOperate_type() == 4) {
                            // Comments from a push message are added only to the in-memory moment;
                            // this branch writes nothing to the database.
                            changed = addComment(moment, pushMessageEntity);
                        }
                    }
                }
                subscriber.onNext(changed);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Adds the operator as a liker unless that operator's id is already among the moment's
     * thumbups. Example: a list with users A and B gets a push from B and returns false with no
     * change, then a push from C appends C and returns true. A null operator id never matches, so
     * such a message is always appended.
     */
    private static boolean addThumbup(MomentEntity moment, PushMessageEntity message) {
        List<ThumbupEntity> thumbups = moment.getThumbups() == null ? new ArrayList<ThumbupEntity>() : moment.getThumbups();
        for (ThumbupEntity thumbup : thumbups) {
            if (message.getOperator_id() != null && message.getOperator_id().equals(thumbup.getUser_id())) {
                return false;
            }
        }
        ThumbupEntity thumbup = new ThumbupEntity();
        thumbup.setUser_id(message.getOperator_id());
        thumbup.setUser_display_name(message.getOperator_name());
        thumbup.setUser_avatar(message.getOperator_avatar());
        // operated_at is passed to Date(long), which reads it as milliseconds since the epoch.
        thumbup.setCreated_at(new Date(message.getOperated_at()));
        thumbups.add(thumbup);
        // Setting the list back is needed when the moment had no thumbups and a new list was
        // created above; otherwise the existing list has already been changed in place.
        moment.setThumbups(thumbups);
        return true;
    }

    /**
     * Always appends a comment and returns true, with no duplicate check. Delivering the same push
     * twice therefore shows the comment twice.
     */
    private static boolean addComment(MomentEntity moment, PushMessageEntity message) {
        List<CommentEntity> comments = moment.getComments() == null ? new ArrayList<CommentEntity>() : moment.getComments();
        CommentEntity comment = new CommentEntity();
        comment.setMoment_id(moment.getMoment_id());
        comment.setCreator_id(message.getOperator_id());
        comment.setCreator_display_name(message.getOperator_name());
        comment.setCreator_avatar(message.getOperator_avatar());
        comment.setContent(message.getOperator_content());
        // Unlike the thumbup, the comment receives operated_at as it is, without wrapping it in a
        // Date.
        comment.setCreated_at(message.getOperated_at());
        comments.add(comment);
        moment.setComments(comments);
        return true;
    }

    /** Moments waiting for approval, as the server's JSON. */
    @Override
    public Observable getApprovalDatas(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    // The checked JSON object itself is emitted, so subscribers read the data
                    // fields from it.
                    subscriber.onNext(checked(OkHttpUtils.execute(mApi.getApprovalDatas(params))));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /** Confirms that the user has read the notice. */
    @Override
    public Observable updateNotificationStatus(final MomentParam momentParam) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    // MomentParam is sent as a JSON body with its moment_id and creator_id.
                    String body = JsonParser.toJson(momentParam);
                    JSONObject json = checked(OkHttpUtils.execute(mApi.updateNotificationStatus(MyRequestBody.getRequestBody(body))));
                    // The local read status changes only after the server has accepted the
                    // confirmation. A failed request leaves the notice unread locally, and the
                    // error goes to ErrorParse.
                    MomentDbHelper.updateReadedStatus(momentParam.getMoment_id());
                    subscriber.onNext(json);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /** Reminds those who have not read the notice yet. */
    @Override
    public Observable notificationAgain(final MomentParam momentParam) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    String body = JsonParser.toJson(momentParam);
                    subscriber.onNext(checked(OkHttpUtils.execute(mApi.notificationAgain(MyRequestBody.getRequestBody(body)))));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /** Asks the server to send the check notification, and notes when it was sent. */
    @Override
    public Observable sendCheckNotification(final String momentId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // The result is only checked, not parsed; the value emitted is whatever
                    // updateCheckNotificationTime returns for this moment.
                    checked(OkHttpUtils.execute(mApi.sendCheckNotification(momentId)));
                    subscriber.onNext(MomentDbHelper.updateCheckNotificationTime(momentId));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
