/*
 * Exposes the home-contact data calls as RxJava 1 Observables; each one, when subscribed, makes a
 * blocking OkHttp call through HomeContactApi, turns the JSON reply into domain beans and emits
 * the result. Several calls store the reply in a local database through HomeContactDBHelper or
 * TagListDbHelper and read it back when the network call or parsing fails, so the screen can still
 * show the last known data. The contact and activity-record queries build a query map from the
 * request bean and add an "option" JSON string holding start and end dates formatted by
 * transformDate. Nothing runs until something subscribes, and the work then runs on the
 * subscribing thread.
 */
package com.app.data.homecontact.repository.impl;

import android.util.Log;

import com.app.cmandroid.commondata.ParentConstant;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.transformer.convertor.BeanConvertor;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.common.MyRequestBody;
import com.app.data.homecontact.db.HomeContactDBHelper;
import com.app.data.homecontact.db.TagListDbHelper;
import com.app.data.homecontact.entity.StudentScoreModel;
import com.app.data.homecontact.net.HomeContactApi;
import com.app.data.homecontact.net.HomeContactApiClient;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.homecontact.repository.HomeContactRepository;
import com.app.domain.homecontact.requestentity.ActivityRecordRqEn;
import com.app.domain.homecontact.requestentity.ParentGetContactRqEn;
import com.app.domain.homecontact.requestentity.TeacherGetContactsReq;
import com.app.domain.homecontact.responseentity.ActivitiesEntity;
import com.app.domain.homecontact.responseentity.DataEntity;
import com.app.domain.homecontact.responseentity.GetTagListRespEn;
import com.app.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.app.domain.homecontact.responseentity.RecordEntity;
import com.app.domain.homecontact.responseentity.StudentActivitiesRecordRespEn;
import com.app.domain.homecontact.responseentity.TeacherGetAllContactResEn;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class HomeContactRepositoryImpl implements HomeContactRepository {


    /**
     * Set once in the constructor from HomeContactApiClient and shared by every method below.
     */
    private HomeContactApi homeContactApi;

    public HomeContactRepositoryImpl() {
        HomeContactApiClient homeContactApiClient = new HomeContactApiClient();
        homeContactApi = homeContactApiClient.getHomeContactApi();
    }


    /**
     * 教师获取全部联系人
     */
    @Override
    public Observable teacherGetAllContact() {
        // Network first: parse the reply, cache it on success, and turn any failure into a cached
        // or empty result through onErrorResumeNext.
        Observable<TeacherGetAllContactResEn> observable = Observable.create(new Observable.OnSubscribe<TeacherGetAllContactResEn>() {
            @Override
            public void call(Subscriber<? super TeacherGetAllContactResEn> subscriber) {
                try {
                    String res = OkHttpUtils.execute(homeContactApi.teacherGetAllContact());
                    JSONObject jsonObject = new JSONObject(res);

                    TeacherGetAllContactResEn teacherGetAllContactResEn = new TeacherGetAllContactResEn();
                    //1.先将json转化为javabean
                    teacherGetAllContactResEn = new JsonConvertor().jsonToBean(jsonObject, teacherGetAllContactResEn);

                    // A return_code of 1 is treated as a server error. The onError it raises does
                    // not reach the caller, because the onErrorResumeNext below catches it and
                    // substitutes cached data.
                    if (teacherGetAllContactResEn.getReturn_code() == 1) {
                        subscriber.onError(new Exception(teacherGetAllContactResEn.getError_msg()));
                    } else {
                        //2.保存数据
                        HomeContactDBHelper.saveStudentsScore(jsonObject);
                        // The whole reply JSON is saved before emitting, so the fallback below can
                        // rebuild the same data list later.
                        subscriber.onNext(teacherGetAllContactResEn);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }


            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends TeacherGetAllContactResEn>>() {
            @Override
            public Observable<? extends TeacherGetAllContactResEn> call(Throwable throwable) {
                // Reached on any error raised above: a network failure, a JSON parse failure or a
                // return_code of 1. The cache is always read again here, whatever the cause.
                StudentScoreModel studentScoreModel = HomeContactDBHelper.getStudentsScore();
                TeacherGetAllContactResEn teacherGetAllContactResEn = new TeacherGetAllContactResEn();
                List<DataEntity> dataEntities = new ArrayList<>();
                if (studentScoreModel != null) {
                    teacherGetAllContactResEn.setReturn_code(0);
                    // The cached model keeps the data array as a JSON string, which is parsed back
                    // into a list of DataEntity through a Gson TypeToken.
                    dataEntities = (List<DataEntity>) JsonParser.parse(studentScoreModel.data, new TypeToken<List<DataEntity>>() {
                    }.getType());
                } else {
                    // With no cache the result still arrives as a value: return_code 1 with an
                    // empty data list, not an error.
                    teacherGetAllContactResEn.setReturn_code(1);
                }
                teacherGetAllContactResEn.setData(dataEntities);
                return Observable.just(teacherGetAllContactResEn);
            }
        });
        return observable;
    }


    /**
     * 教师添加幼儿活动记录
     */
    @Override
    public Observable addActivitiesRecord(final ActivityRecordRqEn activityRecordRqEn) {
        Observable<ResponseEntity> observable = Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                // Overwrites the caller's user, class and school ids with the global session
                // values before sending, so any ids set on the request are replaced.
                activityRecordRqEn.setUser_id(GlobalConstants.userId);
                activityRecordRqEn.setClass_id(GlobalConstants.classId);
                activityRecordRqEn.setSchool_id(GlobalConstants.schoolId);
                try {
                    String jsonInput = JsonParser.toJson(activityRecordRqEn);
                    // The request bean is serialised to JSON and sent as the body, not as query
                    // parameters.
                    String res = OkHttpUtils.execute(
                            homeContactApi.addHomeContactActivity(MyRequestBody.getRequestBody(jsonInput)));

                    ResponseEntity responseEntity = new ResponseEntity();
                    JSONObject jsonObject = new JSONObject(res);
                    responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
                    // The parsed response is emitted whatever its return_code is; only transport
                    // or parse failures reach onError.
                    subscriber.onNext(responseEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }

    /**
     * 删除幼儿活动记录
     */
    @Override
    public Observable delActivitiesRecord(final String recordId) {
        Observable<ResponseEntity> observable = Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    // The record id is passed straight to the API call, and the reply is parsed
                    // the same way as in addActivitiesRecord.
                    String res = OkHttpUtils.execute(
                            homeContactApi.delHomeContactActivity(recordId));
                    JSONObject jsonObject = new JSONObject(res);
                    ResponseEntity responseEntity = new ResponseEntity();
                    responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
                    subscriber.onNext(responseEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }

    /**
     * 标签分类接口
     */
    @Override
    public Observable getTagList() {
        Observable<GetTagListRespEn> observable = Observable.create(new Observable.OnSubscribe<GetTagListRespEn>() {
            @Override
            public void call(Subscriber<? super GetTagListRespEn> subscriber) {
                try {
                    String res = OkHttpUtils.execute(homeContactApi.getTagList());
                    JSONObject jsonObject = new JSONObject(res);
                    GetTagListRespEn getTagListRespEn = new GetTagListRespEn();
                    getTagListRespEn = new JsonConvertor().jsonToBean(jsonObject, getTagListRespEn);
                    // The tag list is saved locally before it is emitted, so the getTags fallback
                    // returns the latest list fetched.
                    TagListDbHelper.saveTags(getTagListRespEn);
                    subscriber.onNext(getTagListRespEn);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GetTagListRespEn>>() {
            @Override
            public Observable<? extends GetTagListRespEn> call(Throwable throwable) {
                // Any failure above ends up here, and the locally stored tag list is emitted in
                // place of an error.
                GetTagListRespEn respEn = TagListDbHelper.getTags();
                return Observable.just(respEn);
            }
        });
        return observable;
    }


    @Override
    public Observable<ParentGetAllContactRespEn> parentGetAllContact(final ParentGetContactRqEn parentGetContactRqEn) {
        Observable observable = Observable.create(new Observable.OnSubscribe<ParentGetAllContactRespEn>() {
            @Override
            public void call(Subscriber<? super ParentGetAllContactRespEn> subscriber) {
                Map<String, String> objectObjectHashMap = new HashMap<String, String>();
                BeanConvertor beanConvertor = new BeanConvertor();
                // The request bean's fields become the string query map; the "option" entry with
                // the formatted date range is added to it below.
                objectObjectHashMap = beanConvertor.toMap(parentGetContactRqEn);
                JSONObject jsonObject = new JSONObject();
                try {
                    // Start and end dates arrive as epoch milliseconds and are sent as yyyy-MM-dd
                    // strings inside one JSON object.
                    jsonObject.put("start_date", transformDate(parentGetContactRqEn.getStart_date()));
                    jsonObject.put("end_date", transformDate(parentGetContactRqEn.getEnd_date()));
                    objectObjectHashMap.put("option", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The failure is reported with a fixed message about the start or end date.
                    subscriber.onError(new Exception("开始或结束日期错误"));
                }
                try {
                    String res = null;
                    try {
                        // On success the raw reply is cached under the active student's user_id.
                        // Any exception, from the call or from the save, swaps in the cached
                        // string for that student.
                        res = OkHttpUtils.execute(
                                homeContactApi.parentGetStudentContact(objectObjectHashMap));
                        HomeContactDBHelper.saveParentStudentScore(ParentConstant.currentActiveStudent.getUser_id(), res);
                    }catch (Exception e){
                        res = HomeContactDBHelper.getParentStudentScore(ParentConstant.currentActiveStudent.getUser_id());
                    }
                    Log.d("debug","家园联系json:" + res);
                    // If both the network and the cache give nothing usable, building the
                    // JSONObject throws and the outer catch sends the error to the subscriber.
                    JSONObject jsonObject2 = new JSONObject(res);
                    ParentGetAllContactRespEn parentGetContactResEn = new ParentGetAllContactRespEn();
                    parentGetContactResEn = new JsonConvertor().jsonToBean(jsonObject2, parentGetContactResEn);
                    Log.e("scores", parentGetContactResEn.getData().toString());
                    subscriber.onNext(parentGetContactResEn);
                    subscriber.onCompleted();
                } catch (Exception e) {

                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });

        return observable;

    }

    @Override
    public Observable teacherGetAllContact(final TeacherGetContactsReq teacherGetContactsReq) {

        // The teacher version uses the same endpoint and cache helpers as parentGetAllContact, but
        // the cache key is the student_id from the request instead of the globally active student.
        Observable observable = Observable.create(new Observable.OnSubscribe<ParentGetAllContactRespEn>() {
            @Override
            public void call(Subscriber<? super ParentGetAllContactRespEn> subscriber) {

                Map<String, String> objectObjectHashMap = new HashMap<String, String>();
                BeanConvertor beanConvertor = new BeanConvertor();
                objectObjectHashMap = beanConvertor.toMap(teacherGetContactsReq);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("start_date", transformDate(teacherGetContactsReq.getStart_date()));
                    jsonObject.put("end_date", transformDate(teacherGetContactsReq.getEnd_date()));
                    objectObjectHashMap.put("option", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    subscriber.onError(new Exception("开始或结束日期错误"));
                }

                try {
                    String res;
                    try {
                        res = OkHttpUtils.execute(
                                homeContactApi.parentGetStudentContact(objectObjectHashMap));
                        HomeContactDBHelper.saveParentStudentScore(teacherGetContactsReq.getStudent_id(), res);
                    }catch (Exception e){
                        res = HomeContactDBHelper.getParentStudentScore(teacherGetContactsReq.getStudent_id());
                    }

                    Log.d("debug","家园联系json:" + res);
                    JSONObject jsonObject2 = new JSONObject(res);
                    ParentGetAllContactRespEn parentGetContactResEn = new ParentGetAllContactRespEn();
                    parentGetContactResEn = new JsonConvertor().jsonToBean(jsonObject2, parentGetContactResEn);
                    Log.e("scores", parentGetContactResEn.getData().toString());
                    subscriber.onNext(parentGetContactResEn);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });

        return observable;
    }


    /**
     * 格式化日期
     */
    private String transformDate(long date) {
        // Uses the device's default locale and time zone, so the day can shift with the zone: 0 ms
        // formats as 1970-01-01 in UTC but as 1969-12-31 in any zone west of UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date cusDate = new Date(date);
        String s = sdf.format(cusDate);
        return s;

    }


    @Override
    public Observable<StudentActivitiesRecordRespEn> getStudentActivitiesRecord(final ParentGetContactRqEn parentGetContactRqEn) {
        // Fetches activity records with the same date-range query map and cache-fallback pattern
        // as parentGetAllContact, then regroups the records by date.
        Observable observable = Observable.create(new Observable.OnSubscribe<StudentActivitiesRecordRespEn>() {
            @Override
            public void call(Subscriber<? super StudentActivitiesRecordRespEn> subscriber) {
                Map<String, String> objectObjectHashMap = new HashMap<String, String>();
                BeanConvertor beanConvertor = new BeanConvertor();
                objectObjectHashMap = beanConvertor.toMap(parentGetContactRqEn);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("start_date", transformDate(parentGetContactRqEn.getStart_date()));
                    jsonObject.put("end_date", transformDate(parentGetContactRqEn.getEnd_date()));
                    objectObjectHashMap.put("option", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    subscriber.onError(new Exception("开始或结束日期错误"));
                }
                try {
                    String res = null;

                    try {
                        res = OkHttpUtils.execute(
                                homeContactApi.getStudentActivitiesRecord(objectObjectHashMap));
                        // Records are cached under the active student's user_id; a failure reads
                        // that same entry back.
                        HomeContactDBHelper.saveParentStudentRecord(ParentConstant.currentActiveStudent.getUser_id(), res);

                    }catch (Exception e){
                       res = HomeContactDBHelper.getParentStudentRecord(ParentConstant.currentActiveStudent.getUser_id());

                    }

                    JSONObject jsonObject2 = new JSONObject(res);

                    StudentActivitiesRecordRespEn studentActivitiesRecord = new StudentActivitiesRecordRespEn();
                    studentActivitiesRecord = new JsonConvertor().jsonToBean(jsonObject2, studentActivitiesRecord);
                    List<ActivitiesEntity> activitiesEntities = new ArrayList<ActivitiesEntity>();
                    // Each element of "data" is an object whose keys are dates and whose values
                    // are arrays of records. Every key becomes one ActivitiesEntity, so
                    // [{"d1":[r1,r2],"d2":[r3]}] gives two entries: d1 with two records and d2
                    // with one.
                    JSONArray data = jsonObject2.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject j = data.getJSONObject(i);
                        Iterator iterable = j.keys();
                        while (iterable.hasNext()) {
                            String key = iterable.next().toString();
                            JSONArray jsonArray = j.getJSONArray(key);
                            List<RecordEntity> recordEntities = (ArrayList<RecordEntity>) new JsonConvertor().jsonToBeanCollection(jsonArray, RecordEntity.class);
                            ActivitiesEntity activitiesEntity = new ActivitiesEntity();
                            activitiesEntity.setDate(key);
                            activitiesEntity.setRecordEntity(recordEntities);
                            activitiesEntities.add(activitiesEntity);
                        }

                    }
                    // Replaces whatever jsonToBean put into data with the date-grouped list built
                    // above.
                    studentActivitiesRecord.setData(activitiesEntities);
                    subscriber.onNext(studentActivitiesRecord);
                } catch (Exception e) {
                    subscriber.onError(e);
                    e.printStackTrace();
                }
            }
        });
        return observable;


    }


}
