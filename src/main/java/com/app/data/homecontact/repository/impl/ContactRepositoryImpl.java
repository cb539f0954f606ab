/*
 * Implements ContactRepository with RxJava 1 Observables that make their HTTP call through
 * OkHttpUtils when subscribed, so each subscription repeats the request. Responses are JSON
 * strings where a return_code of "0" means success. Only on success are changes written to the
 * local database through FamilyContactDbHelper. Record lists are saved, then re-read from the
 * database, and on any failure they fall back to the cached copy. Comments are first stored as
 * temporary rows and emitted at once, then uploaded, and the temporary row is removed only after
 * the server accepts the comment.
 */
package com.app.data.homecontact.repository.impl;

import android.text.TextUtils;

import com.app.cmandroid.commondata.constant.CommonConstants;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.common.MyRequestBody;
import com.app.data.common.utils.DateFormatUtils;
import com.app.data.homecontact.db.FamilyContactDbHelper;
import com.app.data.homecontact.event.AddCommentEvent;
import com.app.data.homecontact.net.FamilyContactApi;
import com.app.data.homecontact.repository.ContactRepository;
import com.app.data.homecontact.requestentity.CommentParam;
import com.app.data.homecontact.requestentity.ContactRecordParam;
import com.app.data.homecontact.requestentity.FamilyContactParam;
import com.app.data.homecontact.responseentity.AddContactResponse;
import com.app.data.homecontact.responseentity.CommentDataEntity;
import com.app.data.homecontact.responseentity.CommentResponse;
import com.app.data.homecontact.responseentity.ContactRecordsResponse;
import com.app.data.homecontact.responseentity.FamilyContactDateRecordEntity;
import com.app.data.homecontact.responseentity.FamilyContactRecordEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ContactRepositoryImpl implements ContactRepository {
    /**
     * One Retrofit proxy per repository instance, shared by every method; OkHttpUtils.execute
     * returns the body directly as a String, so each request blocks the subscribing thread.
     */
    private FamilyContactApi api = RestAdapterBuilder.restJsonAdapter().create(FamilyContactApi.class);

    //先保存临时点评并立即返回给界面，再提交到服务器
    @Override
    public Observable addComment(final CommentParam param) {

        // Subscribers may receive two onNext values: first a placeholder, then the server
        // response. For example, if addTempComment returns 12, the first item carries nativeId
        // "12". If the upload then fails, onError follows and the row with id 12 stays in place,
        // ready for reAddComment(12).
        Observable observable = Observable.create(new Observable.OnSubscribe<CommentResponse>() {
            @Override
            public void call(Subscriber<? super CommentResponse> subscriber) {
                try {
                    String json = JsonParser.toJson(param);
                    //保存到数据库，
                    long tempId = FamilyContactDbHelper.addTempComment(param);
                    CommentDataEntity dataEntity = new CommentDataEntity();
                    dataEntity.setNativeId("" + tempId);
                    // A comment_id of "-1" marks the placeholder as not yet known to the server.
                    dataEntity.setComment_id("-1");
                    CommentResponse localC = new CommentResponse();
                    localC.setData(dataEntity);
                    // Emitted before the network call so the comment can be shown at once; this
                    // item has already been delivered if the upload later fails.
                    subscriber.onNext(localC);
                    // Any exception thrown while sending goes to the catch below, leaving the
                    // temporary row in place.
                    String stringData = OkHttpUtils.execute(api.addComment(MyRequestBody.getRequestBody(json)));

                    CommentResponse response = JsonParser.parse(stringData, CommentResponse.class);

                    // Success needs a parsed body with return_code "0". The accepted comment is
                    // stored before the temporary row is deleted, so a failure between the two
                    // steps leaves both rows rather than neither.
                    if (response != null && "0".equals(response.getReturn_code())) {//上传成功
                        //保存到数据库
                        FamilyContactDbHelper.addComment(param, response.getData());
                        //删除临时的数据
                        FamilyContactDbHelper.deleteTempComment(tempId);
                        // The AddCommentEvent is posted on success, on a refused response and on
                        // an exception alike, so listeners hear about every finished upload that
                        // has isCommentFromHome set.
                        if (param.isCommentFromHome) {
                            AddCommentEvent event = new AddCommentEvent();
                            EventBus.getDefault().post(event);
                        }
                        subscriber.onNext(response);
                        subscriber.onCompleted();


                    } else {//返回数据不对,后台问题
                        if (param.isCommentFromHome) {
                            AddCommentEvent event = new AddCommentEvent();
                            EventBus.getDefault().post(event);
                        }
                        // The placeholder already emitted is not withdrawn, and the temporary row
                        // remains for a later reAddComment.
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
        return observable;
    }

    /**
     * Retries an upload from a stored temporary comment, identified by the row id that addComment
     * emitted as nativeId. Unlike addComment, it emits only once, with the server response, and
     * posts no AddCommentEvent. On failure the temporary row is kept, so the retry can be
     * repeated.
     */
    @Override
    public Observable reAddComment(final long nativeTempId) {

        Observable observable = Observable.create(new Observable.OnSubscribe<CommentResponse>() {
            @Override
            public void call(Subscriber<? super CommentResponse> subscriber) {
                try {

                    final CommentParam param = FamilyContactDbHelper.buildReAddParam(nativeTempId);
                    String json = JsonParser.toJson(param);
                    CommentResponse response = new CommentResponse();
                    String stringData = OkHttpUtils.execute(api.addComment(MyRequestBody.getRequestBody(json)));

                    response = JsonParser.parse(stringData, CommentResponse.class);

                    // Same order as addComment: the accepted comment is stored first, then the
                    // temporary row is removed by the id passed in.
                    if (response != null && "0".equals(response.getReturn_code())) {//上传成功
                        //保存到数据库
                        FamilyContactDbHelper.addComment(param, response.getData());
                        //删除临时的数据
                        FamilyContactDbHelper.deleteTempComment(nativeTempId);
                        subscriber.onNext(response);
                        subscriber.onCompleted();

                    } else {//返回数据不对,后台问题
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Branches on whether the comment ever reached the server. A non-empty comment_id needs a
     * server delete before the local one. A null or empty comment_id means only a temporary row
     * exists, which is removed by getNativeTempId.
     */
    @Override
    public Observable deleteComment(final CommentParam param) {

        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {

                    BaseResponse response = new BaseResponse();
                    //后台评论的id不为空，需要先在服务器删除，成功后再删除本地数据，失败则提示
                    if (!TextUtils.isEmpty(param.getComment_id())) {
                        // record_id and comment_id both go as query parameters, and the local row
                        // is touched only after the server returns "0".
                        String result = OkHttpUtils.execute(api.deleteComment(param.getRecord_id(), param.getComment_id()));
                        response = JsonParser.parse(result, BaseResponse.class);
                        if (response != null && "0".equals(response.getReturn_code())) {
                            //删除数据库数据
                            FamilyContactDbHelper.deleteComment(param.getComment_id());
                        } else {
                            //提示用户服务器出问题
                            subscriber.onError(new Exception(response.getError_msg()));
                            // Stops here so onNext and onCompleted are not sent after onError; the
                            // local comment stays when the server refuses the delete.
                            return;
                        }

                    } else {
                        //未提交成功的临时点评，直接删除本地记录
                        FamilyContactDbHelper.deleteTempComment(param.getNativeTempId());
                        // No server call was made, so a success response is built locally and both
                        // branches emit return_code "0".
                        response.setReturn_code("0");
                    }
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Fetches records for a date range, caches them and emits the database view. Any failure,
     * including a non-"0" return_code, is replaced by onErrorResumeNext with
     * getRecordListL(param). Server-side failures therefore reach the subscriber as cached
     * records, not as an error.
     */
    @Override
    public Observable getRecordListNL(final FamilyContactParam param) {

        Observable observable = Observable.create(new Observable.OnSubscribe<ContactRecordsResponse>() {
            @Override
            public void call(Subscriber<? super ContactRecordsResponse> subscriber) {


                try {
                    // The option query parameter is a JSON object string holding start_date and
                    // end_date, each formatted by DateFormatUtils.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("start_date", DateFormatUtils.formatDate(param.getStart_date()));
                    jsonObject.put("end_date", DateFormatUtils.formatDate(param.getEnd_date()));
                    String stringData = OkHttpUtils.execute(api.getRecordList(jsonObject.toString()));

                    JSONObject object = new JSONObject(stringData);
                    ContactRecordsResponse response = new ContactRecordsResponse();
                    // getString throws if return_code is missing, which lands in the catch and so
                    // in the local fallback.
                    response.setReturn_code(object.getString("return_code"));

                    // This onError is replaced by the fallback below, so the server's error
                    // message does not reach the subscriber.
                    if (!"0".equals(response.getReturn_code())) {
                        //提示用户服务器出问题
                        subscriber.onError(new Exception(object.getString(CommonConstants.ERROR_MSG)));
                    } else {

                        List<FamilyContactDateRecordEntity> lists = new ArrayList<>();
                        // data is an array of objects, each mapping a date key to that day's
                        // records. For example, [{"D1":[r1,r2]},{"D2":[r3]}] yields two entries:
                        // D1 with two records and D2 with one. An object with several keys gives
                        // one entry per key.
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            Iterator<?> it = obj.keys();
                            while (it.hasNext()) {
                                String key = it.next().toString();
                                JSONArray recordArray = obj.getJSONArray(key);

                                // The TypeToken carries the generic List element type to Gson,
                                // which a plain class literal cannot express.
                                List<FamilyContactRecordEntity> lis = JsonParser.parse(recordArray.toString(), new TypeToken<List<FamilyContactRecordEntity>>() {
                                }.getType());

                                FamilyContactDateRecordEntity dr = new FamilyContactDateRecordEntity();
                                dr.setDate(key);
                                dr.setDatas(lis);
                                lists.add(dr);
                            }
                        }

                        response.setData(lists);
                        //保存数据到数据库
                        FamilyContactDbHelper.saveRecords(response);
                        // The emitted response is read back from the database with the same param,
                        // not taken from the parsed lists, so online and offline reads return data
                        // of the same shape.
                        response = FamilyContactDbHelper.getRecords(param);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends ContactRecordsResponse>>() {
            @Override
            public Observable<? extends ContactRecordsResponse> call(Throwable throwable) {
                return getRecordListL(param);

            }
        });
        return observable;
    }
    /**
     * Reads cached records without any network call; used for offline loads and as the fallback of
     * both network list methods.
     */
    @Override
    public Observable getRecordListL(final FamilyContactParam param) {
        // Emits the cached records once, then completes.
        Observable observable = Observable.create(new Observable.OnSubscribe< ContactRecordsResponse>() {
            @Override
            public void call(Subscriber< ? super ContactRecordsResponse> subscriber) {
                ContactRecordsResponse response = FamilyContactDbHelper.getRecords(param);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Teacher variant of getRecordListNL: the same request, parsing, caching and fallback, with
     * the student id sent as an extra student_id query parameter beside option.
     */
    @Override
    public Observable getRecordTeacherNL(final FamilyContactParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<ContactRecordsResponse>() {
            @Override
            public void call(Subscriber<? super ContactRecordsResponse> subscriber) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("start_date", DateFormatUtils.formatDate(param.getStart_date()));
                    jsonObject.put("end_date", DateFormatUtils.formatDate(param.getEnd_date()));
                    String stringData = OkHttpUtils.execute(api.getRecordListTeacher(param.getStudent_id(), jsonObject.toString()));

                    JSONObject object = new JSONObject(stringData);
                    ContactRecordsResponse response = new ContactRecordsResponse();
                    response.setReturn_code(object.getString("return_code"));
                    if (!"0".equals(response.getReturn_code())) {
                        //提示用户服务器出问题
                        subscriber.onError(new Exception(object.getString(CommonConstants.ERROR_MSG)));
                    } else {
                        List<FamilyContactDateRecordEntity> lists = new ArrayList<>();
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            Iterator<?> it = obj.keys();
                            while (it.hasNext()) {
                                String key = it.next().toString();
                                JSONArray recordArray = obj.getJSONArray(key);

                                List<FamilyContactRecordEntity> lis = JsonParser.parse(recordArray.toString(), new TypeToken<List<FamilyContactRecordEntity>>() {
                                }.getType());

                                FamilyContactDateRecordEntity dr = new FamilyContactDateRecordEntity();
                                dr.setDate(key);
                                dr.setDatas(lis);
                                lists.add(dr);
                            }
                        }

                        response.setData(lists);

                        //保存数据到数据库
                        FamilyContactDbHelper.saveRecords(response);
                        response = FamilyContactDbHelper.getRecords(param);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends ContactRecordsResponse>>() {
            @Override
            public Observable<? extends ContactRecordsResponse> call(Throwable throwable) {
                // Falls back to getRecordListL rather than getRecordTeacherL; both call
                // FamilyContactDbHelper.getRecords(param) with the same param, so the cached
                // result is the same.
                return getRecordListL(param);

            }
        });
        return observable;
    }
    @Override
    public Observable getRecordTeacherL(final FamilyContactParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe< ContactRecordsResponse>() {
            @Override
            public void call(Subscriber<? super ContactRecordsResponse > subscriber) {
                // Emits once and completes, like getRecordListL.
                ContactRecordsResponse response = FamilyContactDbHelper.getRecords(param);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }
    /**
     * Uploads a new record first and writes it to the database only after return_code "0", using
     * both the request param and the server's returned data. Unlike addComment, a failed upload
     * leaves nothing stored locally.
     */
    @Override
    public Observable addRecord(final ContactRecordParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<AddContactResponse>() {
            @Override
            public void call(Subscriber<? super AddContactResponse> subscriber) {
                try {
                    String json = JsonParser.toJson(param);

                    String stringData = OkHttpUtils.execute(api.addRecord(MyRequestBody.getRequestBody(json)));

                    AddContactResponse response = JsonParser.parse(stringData, AddContactResponse.class);
                    if (response != null && "0".equals(response.getReturn_code())) {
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
        return observable;
    }

    /**
     * A failed or refused server delete leaves the cached record untouched and ends in onError or
     * ErrorParse.parse.
     */
    @Override
    public Observable deleteRecord(final String id) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {

                    //先在服务器删除，成功后再删除数据库数据
                    String result = OkHttpUtils.execute( api.deleteRecord(id) );
                    BaseResponse response = JsonParser.parse(result, BaseResponse.class);
                    if (response != null && "0".equals(response.getReturn_code())) {
                        //删除数据库数据
                        FamilyContactDbHelper.deleteRecord(id);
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
        return observable;
    }


}
