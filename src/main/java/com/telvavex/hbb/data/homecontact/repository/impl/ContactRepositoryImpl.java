/*
 * Implements the home-contact repository with RxJava Observables that call FamilyContactApi when
 * subscribed and keep the local ActiveAndroid cache in step through FamilyContactDbHelper. A
 * server reply counts as success only when its return_code is "0". Only then are local rows
 * written or deleted and the response emitted, followed by onCompleted. New comments go to a
 * temporary table first, so they can be shown at once and resent later with reAddComment. Record
 * lists are parsed from date-keyed JSON, saved, and re-read from the cache, and any failure falls
 * back to the cached records.
 */
package com.telvavex.hbb.data.homecontact.repository.impl;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.common.utils.DateFormatUtils;
import com.telvavex.hbb.data.homecontact.db.FamilyContactDbHelper;
import com.telvavex.hbb.data.homecontact.event.AddCommentEvent;
import com.telvavex.hbb.data.homecontact.net.FamilyContactApi;
import com.telvavex.hbb.data.homecontact.repository.ContactRepository;
import com.telvavex.hbb.data.homecontact.requestentity.CommentParam;
import com.telvavex.hbb.data.homecontact.requestentity.ContactRecordParam;
import com.telvavex.hbb.data.homecontact.requestentity.FamilyContactParam;
import com.telvavex.hbb.data.homecontact.responseentity.AddContactResponse;
import com.telvavex.hbb.data.homecontact.responseentity.CommentDataEntity;
import com.telvavex.hbb.data.homecontact.responseentity.CommentResponse;
import com.telvavex.hbb.data.homecontact.responseentity.ContactRecordsResponse;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactDateRecordEntity;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

@SuppressWarnings("unchecked")
public class ContactRepositoryImpl implements ContactRepository {


    /**
     * There is one API proxy per repository instance. Each of its calls is run inside the
     * subscription by OkHttpUtils.execute, which returns the body string that is then parsed.
     */
    private FamilyContactApi api = RestAdapterBuilder.restJsonAdapter().create(FamilyContactApi
            .class);

    /**
     * On success this emits twice. First comes a placeholder response whose comment_id is "-1" and
     * whose nativeId is the temp row id. Then comes the server response. Subscribers tell the two
     * apart by comment_id.
     */
    @Override
    public Observable addComment(final CommentParam param) {
        return Observable.create(new Observable.OnSubscribe<CommentResponse>() {
            @Override
            public void call(Subscriber<? super CommentResponse> subscriber) {
                try {
                    String s = JsonParser.toJson(param);
                    // The temp row id is the local handle for this comment until the server
                    // accepts it. deleteComment falls back to it when no comment_id exists, and
                    // reAddComment resends from it.
                    long nativeTempId = FamilyContactDbHelper.addTempComment(param);
                    CommentDataEntity data = new CommentDataEntity();
                    data.setNativeId(nativeTempId + "");
                    // The value "-1" marks the placeholder as not yet stored on the server.
                    data.setComment_id("-1");
                    CommentResponse tempRepsonse = new CommentResponse();
                    tempRepsonse.setData(data);
                    // The placeholder is emitted before the network call, so the comment can be
                    // displayed at once.
                    subscriber.onNext(tempRepsonse);
                    CommentResponse response = JsonParser.parse(OkHttpUtils.execute(api.addComment
                            (MyRequestBody.getRequestBody(s))), CommentResponse.class);
                    if (response != null && "0".equals(response.getReturn_code())) {
                        // The confirmed comment is saved before the temp row is removed. If saving
                        // throws, deleteTempComment is skipped and the temp row survives for a
                        // retry.
                        FamilyContactDbHelper.addComment(param, response.getData());
                        FamilyContactDbHelper.deleteTempComment(nativeTempId);
                        // AddCommentEvent is posted on success, on rejection and on exception
                        // alike whenever isCommentFromHome is set. Listeners learn that the
                        // attempt ended, not that it succeeded.
                        if (param.isCommentFromHome) {
                            AddCommentEvent event = new AddCommentEvent();
                            EventBus.getDefault().post(event);
                        }
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        if (param.isCommentFromHome) {
                            AddCommentEvent event = new AddCommentEvent();
                            EventBus.getDefault().post(event);
                        }
                        // The temp row is kept on rejection, so the comment can be resent through
                        // reAddComment with its nativeId.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    if (param.isCommentFromHome) {
                        AddCommentEvent event = new AddCommentEvent();
                        EventBus.getDefault().post(event);
                    }
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Resends a comment held in the temp table. It rebuilds the param from the temp row with this
     * id and posts it. On return_code "0" it saves the confirmed comment and drops the temp row.
     * Unlike addComment, it emits only the server response and posts no AddCommentEvent.
     */
    @Override
    public Observable reAddComment(final long nativeTempId) {
        return Observable.create(new Observable.OnSubscribe<CommentResponse>() {
            @Override
            public void call(Subscriber<? super CommentResponse> subscriber) {
                try {
                    CommentParam param = FamilyContactDbHelper.buildReAddParam(nativeTempId);
                    String s = JsonParser.toJson(param);
                    CommentResponse response = new CommentResponse();
                    response = JsonParser.parse(OkHttpUtils.execute(api.addComment(MyRequestBody
                            .getRequestBody(s))), CommentResponse.class);
                    if (response != null && "0".equals(response.getReturn_code())) {
                        // The same order as in addComment: the comment is stored before its temp
                        // row is deleted.
                        FamilyContactDbHelper.addComment(param, response.getData());
                        FamilyContactDbHelper.deleteTempComment(nativeTempId);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * The path depends on comment_id. A comment with a server id is deleted on the server first,
     * then from the comment table. A comment whose id is null or empty exists only as a temp row,
     * so just that row is removed by nativeTempId, with no network call.
     */
    @Override
    public Observable deleteComment( final CommentParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = new BaseResponse();
                    if (!TextUtils.isEmpty(param.getComment_id())) {
                        response = JsonParser.parse(OkHttpUtils.execute(api.deleteComment(param
                                .getRecord_id(), param.getComment_id())), BaseResponse.class);
                        if (response != null && "0".equals(response.getReturn_code())) {
                            // The local row is removed only after the server confirms the delete.
                            FamilyContactDbHelper.deleteComment(param.getComment_id());
                        } else {
                            subscriber.onError(new Exception(response.getError_msg()));
                            // This return keeps the shared onNext and onCompleted below from
                            // running after onError.
                            return;
                        }
                    } else {
                        FamilyContactDbHelper.deleteTempComment(param.getNativeTempId());
                        // This local response carries only return_code "0" and no server message,
                        // so callers handle it like a server success.
                        response.setReturn_code("0");
                    }


                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Fetches the parent's records for the date range and caches them. It then emits what the
     * cache query returns for param, not the list the server sent.
     */
    @Override
    public Observable getRecordListNL(final FamilyContactParam param) {
        return Observable.create(new Observable.OnSubscribe<ContactRecordsResponse>() {
            @Override
            public void call(Subscriber<? super ContactRecordsResponse> subscriber) {
                try {
                    // The range goes to the server as one JSON string in the option query
                    // parameter, with each date formatted by DateFormatUtils.
                    JSONObject object = new JSONObject();
                    object.put("start_date", DateFormatUtils.formatDate(param.getStart_date()));
                    object.put("end_date", DateFormatUtils.formatDate(param.getEnd_date()));
                    String s = OkHttpUtils.execute(api.getRecordList(object.toString()));
                    // The body is parsed by hand with org.json because the entries in data are
                    // objects whose keys are dates, not fixed field names.
                    JSONObject object_temp = new JSONObject(s);
                    ContactRecordsResponse responseEntity = new ContactRecordsResponse();
                    responseEntity.setReturn_code(object_temp.getString("return_code"));
                    if ("0".equals(responseEntity.getReturn_code())) {
                        List<FamilyContactDateRecordEntity> dateList = new ArrayList();
                        JSONArray array = object_temp.getJSONArray("data");
                        // Every date key in every array element becomes one
                        // FamilyContactDateRecordEntity. For example, [{"d1":[a,b]},{"d2":[c]}]
                        // yields two date entries holding two records and one record.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject tempObject = array.getJSONObject(i);
                            Iterator iterator = tempObject.keys();
                            while (iterator.hasNext()) {
                                String dateKey = iterator.next().toString();
                                // The TypeToken keeps the generic List element type at runtime, so
                                // Gson builds FamilyContactRecordEntity objects rather than maps.
                                Type type = new TypeToken<List<FamilyContactRecordEntity>>() {
                                }.getType();
                                List<FamilyContactRecordEntity> tempList = JsonParser.parse(tempObject
                                        .getJSONArray(dateKey).toString(),type);
                                FamilyContactDateRecordEntity tempDateEntity = new
                                        FamilyContactDateRecordEntity();
                                tempDateEntity.setDate(dateKey);
                                tempDateEntity.setDatas(tempList);
                                dateList.add(tempDateEntity);
                            }
                        }
                        responseEntity.setData(dateList);
                        // The records are saved first and then read back with getRecords(param),
                        // so the emitted value is shaped by the cache query.
                        FamilyContactDbHelper.saveRecords(responseEntity);
                        subscriber.onNext(FamilyContactDbHelper.getRecords(param));
                        subscriber.onCompleted();
                    } else {
                        // A non-zero return_code becomes an error carrying the server's message. A
                        // missing key makes getString throw, which reaches the same error path.
                        subscriber.onError(new Exception(object_temp.getString
                                (CommonConstants.ERROR_MSG)));
                    }
                } catch (Exception e) {
                    // Exceptions go straight to onError here, without ErrorParse, because the
                    // fallback below swallows them anyway.
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends ContactRecordsResponse>>() {
            @Override
            public Observable<? extends ContactRecordsResponse> call(Throwable throwable) {
                // Any error from the network, the parsing or the save is replaced by the cached
                // records. Subscribers therefore get cached data instead of a network error.
                return getRecordListL(param);
            }
        });

    }

    /**
     * This reads only the local cache and makes no network call. Both network record methods
     * resume with it on error.
     */
    @Override
    public Observable getRecordListL(final FamilyContactParam param) {
        // Emits the cached records once, then completes.
        return Observable.create(new Observable.OnSubscribe<ContactRecordsResponse>() {

            @Override
            public void call(Subscriber<? super ContactRecordsResponse> subscriber) {
                subscriber.onNext(FamilyContactDbHelper.getRecords(param));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Follows the same flow as getRecordListNL, but asks for one student's records. student_id is
     * passed as its own query parameter beside the JSON date range.
     */
    @Override
    public Observable getRecordTeacherNL(final FamilyContactParam param) {
        return Observable.create(new Observable.OnSubscribe<ContactRecordsResponse>() {
            @Override
            public void call(Subscriber<? super ContactRecordsResponse> subscriber) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("start_date", DateFormatUtils.formatDate(param.getStart_date()));
                    object.put("end_date", DateFormatUtils.formatDate(param.getEnd_date()));
                    String s = OkHttpUtils.execute(api.getRecordListTeacher(param
                            .getStudent_id(), object.toString()));
                    JSONObject object_temp = new JSONObject(s);
                    ContactRecordsResponse responseEntity = new ContactRecordsResponse();
                    responseEntity.setReturn_code(object_temp.getString
                            ("return_code"));
                    if ("0".equals(responseEntity.getReturn_code())) {
                        List<FamilyContactDateRecordEntity> dateList = new ArrayList();
                        JSONArray array = object_temp.getJSONArray("data");
                        // Each date key becomes one date entry, exactly as in getRecordListNL.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject tempObject = array.getJSONObject(i);
                            Iterator iterator = tempObject.keys();
                            while (iterator.hasNext()) {
                                String dateKey = iterator.next().toString();
                                Type type = new TypeToken<List<FamilyContactRecordEntity>>() {
                                }.getType();
                                List<FamilyContactRecordEntity> tempList = JsonParser.parse(tempObject
                                        .getJSONArray(dateKey).toString(),type);
                                FamilyContactDateRecordEntity tempDateEntity = new
                                        FamilyContactDateRecordEntity();
                                tempDateEntity.setDate(dateKey);
                                tempDateEntity.setDatas(tempList);
                                dateList.add(tempDateEntity);
                            }
                        }
                        responseEntity.setData(dateList);
                        FamilyContactDbHelper.saveRecords(responseEntity);
                        // As in getRecordListNL, the emitted value is the cache query result read
                        // after saving.
                        subscriber.onNext(FamilyContactDbHelper.getRecords(param));
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(object_temp.getString
                                (CommonConstants.ERROR_MSG)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends ContactRecordsResponse>>() {

            @Override
            public Observable<? extends ContactRecordsResponse> call(Throwable throwable) {
                // Falls back to getRecordListL, which runs the same getRecords(param) cache query
                // as getRecordTeacherL.
                return getRecordListL(param);
            }
        });
    }

    /**
     * This is the same as getRecordListL: both emit FamilyContactDbHelper.getRecords(param) once,
     * so any difference between the views comes from param.
     */
    @Override
    public Observable getRecordTeacherL(final FamilyContactParam param) {
        return Observable.create(new Observable.OnSubscribe<ContactRecordsResponse>() {
            @Override
            public void call(Subscriber<? super ContactRecordsResponse> subscriber) {
                subscriber.onNext(FamilyContactDbHelper.getRecords(param));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Posts the new record as JSON and emits the server's response. No temp row is kept, so a
     * failed add leaves nothing in the cache.
     */
    @Override
    public Observable addRecord(final ContactRecordParam param) {
        return Observable.create(new Observable.OnSubscribe<AddContactResponse>() {
            @Override
            public void call(Subscriber<? super AddContactResponse> subscriber) {
                try {
                    String s = JsonParser.toJson(param);
                    AddContactResponse response = JsonParser.parse(OkHttpUtils.execute(api
                                    .addRecord(MyRequestBody.getRequestBody(s))),
                            AddContactResponse.class);
                    if (response != null && "0".equals(response.getReturn_code())) {
                        // The cache is written only after the server accepts the record. It is
                        // given both the sent param and the data the server returned.
                        FamilyContactDbHelper.addRecord(param, response.getData());
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Deletes the record on the server first.
     */
    @Override
    public Observable deleteRecord( final String record_id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = JsonParser.parse(OkHttpUtils.execute(api.deleteRecord
                            (record_id)), BaseResponse.class);
                    if (response != null && "0".equals(response.getReturn_code())) {
                        // The local record is removed only on return_code "0", so a failed server
                        // delete leaves the cache unchanged.
                        FamilyContactDbHelper.deleteRecord(record_id);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    // Network and parse exceptions are routed to the subscriber through
                    // ErrorParse, the same as in the comment methods.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }


}
