/*
 * Wraps the home-contact server calls as RxJava Observables that do the HTTP request inside their
 * subscribe function, parse the JSON reply into response beans and emit them. Contact, score, tag
 * and activity-record reads save each successful reply through the DB helpers and fall back to the
 * last saved copy when the request fails. They fall back either through onErrorResumeNext or by
 * reading the cache inside the same subscribe call. Adding and deleting activity records have no
 * fallback. Date-range queries turn epoch-millisecond bounds into day strings packed as a JSON
 * "option" parameter.
 */
package com.telvavex.hbb.data.homecontact.repository.impl;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.BeanConvertor;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.homecontact.db.HomeContactDBHelper;
import com.telvavex.hbb.data.homecontact.db.TagListDbHelper;
import com.telvavex.hbb.data.homecontact.entity.StudentScoreModel;
import com.telvavex.hbb.data.homecontact.net.HomeContactApi;
import com.telvavex.hbb.data.homecontact.net.HomeContactApiClient;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.homecontact.repository.HomeContactRepository;
import com.telvavex.hbb.domain.homecontact.requestentity.ActivityRecordRqEn;
import com.telvavex.hbb.domain.homecontact.requestentity.ParentGetContactRqEn;
import com.telvavex.hbb.domain.homecontact.requestentity.TeacherGetContactsReq;
import com.telvavex.hbb.domain.homecontact.responseentity.ActivitiesEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.DataEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.GetTagListRespEn;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.telvavex.hbb.domain.homecontact.responseentity.RecordEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.StudentActivitiesRecordRespEn;
import com.telvavex.hbb.domain.homecontact.responseentity.TeacherGetAllContactResEn;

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
     * API proxy built once per repository and used by every method; each endpoint call it returns
     * is passed to OkHttpUtils.execute, and the result is treated as the reply's JSON text.
     */
    private HomeContactApi homeContactApi = new HomeContactApiClient().getHomeContactApi();
    


    /**
     * Emits the parsed contact response. On any failure, including a server return_code of 1, it
     * emits a response rebuilt from cached student scores instead, so subscribers normally get a
     * value rather than onError.
     */
    @Override
    public Observable teacherGetAllContact() {
        return Observable.create(new Observable.OnSubscribe<TeacherGetAllContactResEn>() {

            @Override
            public void call(Subscriber<? super TeacherGetAllContactResEn> subscriber) {
                try {
                    String json = OkHttpUtils.execute(homeContactApi.teacherGetAllContact());
                    JSONObject jso = new JSONObject(json);
                    TeacherGetAllContactResEn data = new TeacherGetAllContactResEn();
                    JsonConvertor convertor = new JsonConvertor();
                    data = convertor.jsonToBean(jso, data);
                    // A return_code of 1 counts as a server failure: error_msg becomes the
                    // exception message, the cache is left untouched, and the onErrorResumeNext
                    // below substitutes cached data.
                    if (data.getReturn_code() == 1) {
                        subscriber.onError(new Exception(data.getError_msg()));
                        return;
                    }

                    // The whole parsed JSON object goes to the DB helper; the fallback below later
                    // parses the stored model's data field as a list of DataEntity.
                    HomeContactDBHelper.saveStudentsScore(jso);
                    subscriber.onNext(data);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Network, JSON and conversion failures all take this path, which
                    // onErrorResumeNext turns into the cached result.
                    subscriber.onError(e);
                }


            }

        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends TeacherGetAllContactResEn>>() {

            @Override
            public Observable<? extends TeacherGetAllContactResEn> call(Throwable throwable) {
                // The fallback keeps the code meaning: 0 when cached scores exist and 1 when
                // nothing is cached. In the empty case the data is an empty list, never null.
                StudentScoreModel model = HomeContactDBHelper.getStudentsScore();
                TeacherGetAllContactResEn data = new TeacherGetAllContactResEn();
                List<DataEntity> students = new ArrayList<DataEntity>();
                if (null != model) {
                    data.setReturn_code(0);
                    // The Gson TypeToken keeps the generic element type, so the items come back as
                    // DataEntity objects.
                    students = JsonParser.parse(model.data, new TypeToken<List<DataEntity>>() {
                    }.getType());
                } else {
                    data.setReturn_code(1);
                }
                data.setData(students);
                // Observable.just emits the rebuilt response and completes, replacing the original
                // error for the subscriber.
                return Observable.just(data);
            }
        });
    }


    /**
     * Stamps the request with the global ids, posts it as a JSON body and emits the parsed
     * ResponseEntity whatever return code it carries.
     */
    @Override
    public Observable addActivitiesRecord(final ActivityRecordRqEn activityRecordRqEn) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                // The caller's request object is changed in place, and these ids overwrite any it
                // held; they are read from GlobalConstants at subscribe time, not when the
                // Observable is created.
                activityRecordRqEn.setUser_id(GlobalConstants.userId);
                activityRecordRqEn.setClass_id(GlobalConstants.classId);
                activityRecordRqEn.setSchool_id(GlobalConstants.schoolId);
                try {
                    String json = JsonParser.toJson(activityRecordRqEn);
                    String rsJson = OkHttpUtils.execute(homeContactApi.addHomeContactActivity(MyRequestBody.getRequestBody(json)));
                    ResponseEntity entity = new ResponseEntity();
                    JSONObject jso = new JSONObject(rsJson);
                    JsonConvertor convertor = new JsonConvertor();
                    entity = convertor.jsonToBean(jso, entity);
                    subscriber.onNext(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        });
    }


    /**
     * Sends the record id to the delete endpoint and emits the parsed ResponseEntity; request and
     * parse errors reach onError directly.
     */
    @Override
    public Observable delActivitiesRecord(final String record_id) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    String rsJson = OkHttpUtils.execute(homeContactApi.delHomeContactActivity(record_id));
                    JSONObject jso = new JSONObject(rsJson);
                    ResponseEntity entity = new ResponseEntity();
                    JsonConvertor convertor = new JsonConvertor();
                    entity = convertor.jsonToBean(jso, entity);
                    subscriber.onNext(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }

        });
    }


    /**
     * Fetches tags, saves the parsed entity and emits it; any failure switches to the locally
     * stored tags. No return_code check happens before saving here.
     */
    @Override
    public Observable getTagList() {
        return Observable.create(new Observable.OnSubscribe<GetTagListRespEn>() {
            public void call(Subscriber<? super GetTagListRespEn> subscriber) {
                try {
                    String rsJson = OkHttpUtils.execute(homeContactApi.getTagList());
                    JSONObject jso = new JSONObject(rsJson);
                    GetTagListRespEn entity = new GetTagListRespEn();
                    JsonConvertor convertor = new JsonConvertor();
                    entity = convertor.jsonToBean(jso, entity);
                    // Saving runs before onNext, so a failing save skips the emission and the
                    // subscriber receives the cached tags instead.
                    TagListDbHelper.saveTags(entity);
                    subscriber.onNext(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GetTagListRespEn>>() {

            @Override
            public Observable<? extends GetTagListRespEn> call(Throwable throwable) {
                return Observable.just(TagListDbHelper.getTags());
            }
        });
    }


    /**
     * Builds the same query as parentGetAllContact and calls the same parentGetStudentContact
     * endpoint, but keys the cache by the request's student_id instead of the active student. It
     * emits one ParentGetAllContactRespEn and then completes.
     */
    @Override
    public Observable teacherGetAllContact(final TeacherGetContactsReq teacherGetContactsReq) {
        return Observable.create(new Observable.OnSubscribe<ParentGetAllContactRespEn>() {
            public void call(Subscriber<? super ParentGetAllContactRespEn> subscriber) {
                Map<String, String> map = new HashMap<String, String>();
                BeanConvertor beanConvertor = new BeanConvertor();
                // The request bean's fields become query parameters; the "option" entry holds a
                // JSON object with start_date and end_date, both formatted by transformDate.
                map = beanConvertor.toMap(teacherGetContactsReq);
                String rsJson = "";
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("start_date", transformDate(teacherGetContactsReq.getStart_date()));
                    jsonObject.put("end_date", transformDate(teacherGetContactsReq.getEnd_date()));
                    map.put("option", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    subscriber.onError(new Exception("开始或结束日期错误"));
                }
                try {
                    // The raw reply text is cached under the student id before parsing, so an
                    // offline call later reparses exactly the same text.
                    rsJson = OkHttpUtils.execute(homeContactApi.parentGetStudentContact(map));
                    HomeContactDBHelper.saveParentStudentScore(teacherGetContactsReq.getStudent_id(), rsJson);
                } catch (Exception e) {
                    // If the request or the cache write throws, the last cached text for the
                    // student takes its place; only a failing cache read ends here with onError,
                    // while unparsable cached text fails in the parse step below.
                    try {
                        rsJson = HomeContactDBHelper.getParentStudentScore(teacherGetContactsReq.getStudent_id());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        subscriber.onError(e1);
                        return;
                    }
                }

                // Fresh and cached text share this parse, so both paths emit the same bean type.
                try {
                    Log.d("debug", "家园联系json:" + rsJson);
                    JSONObject jso = new JSONObject(rsJson);
                    ParentGetAllContactRespEn entity = new ParentGetAllContactRespEn();
                    JsonConvertor convertor = new JsonConvertor();
                    entity = convertor.jsonToBean(jso, entity);
                    Log.e("scores", entity.getData().toString());
                    subscriber.onNext(entity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }

        });
    }

    /**
     * Same flow as the overload above, but the cache key is the user id of
     * ParentConstant.currentActiveStudent. That id is read at subscribe time both for saving and
     * for reading the cache.
     */
    @Override
    public Observable<ParentGetAllContactRespEn> parentGetAllContact(final ParentGetContactRqEn parentGetContactRqEn) {
        return Observable.create(new Observable.OnSubscribe<ParentGetAllContactRespEn>() {
            public void call(Subscriber<? super ParentGetAllContactRespEn> subscriber) {
                Map<String, String> map = new HashMap<String, String>();
                BeanConvertor convertor = new BeanConvertor();
                map = convertor.toMap(parentGetContactRqEn);
                String rsJson = "";
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("start_date", transformDate(parentGetContactRqEn.getStart_date()));
                    jsonObject.put("end_date", transformDate(parentGetContactRqEn.getEnd_date()));
                    map.put("option", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    subscriber.onError(new Exception("开始或结束日期错误"));
                }
                try {
                    rsJson = OkHttpUtils.execute(homeContactApi.parentGetStudentContact(map));
                    HomeContactDBHelper.saveParentStudentScore(ParentConstant.currentActiveStudent.getUser_id(), rsJson);
                } catch (Exception e) {
                    try {
                        rsJson = HomeContactDBHelper.getParentStudentScore(ParentConstant.currentActiveStudent.getUser_id());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        subscriber.onError(e1);
                        return;
                    }
                }

                try {
                    Log.d("debug", "家园联系json:" + rsJson);
                    JSONObject jso = new JSONObject(rsJson);
                    ParentGetAllContactRespEn entity = new ParentGetAllContactRespEn();
                    JsonConvertor jsonConvertor = new JsonConvertor();
                    entity = jsonConvertor.jsonToBean(jso, entity);
                    Log.e("scores", entity.getData().toString());
                    subscriber.onNext(entity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }

        });
    }

    /**
     * Formats epoch milliseconds as a yyyy-MM-dd day in the device's default time zone, so the day
     * picked depends on that zone. A new formatter per call keeps SimpleDateFormat, which is not
     * thread-safe, from being shared between subscriptions.
     */
    private String transformDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale
                .getDefault()).format(new Date(time));
    }


    /**
     * Same request-then-cache pattern against the activity-record endpoint and its own record
     * cache. The reply's "data" array of date-keyed objects is then reshaped into one
     * ActivitiesEntity per date key.
     */
    @Override
    public Observable<StudentActivitiesRecordRespEn> getStudentActivitiesRecord(final ParentGetContactRqEn parentGetContactRqEn) {
        return Observable.create(new Observable.OnSubscribe<StudentActivitiesRecordRespEn>() {
            public void call(Subscriber<? super StudentActivitiesRecordRespEn> subscriber) {
                Map<String, String> map = new HashMap<String, String>();
                BeanConvertor convertor = new BeanConvertor();
                map = convertor.toMap(parentGetContactRqEn);
                String rsJson = "";
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("start_date", transformDate(parentGetContactRqEn.getStart_date()));
                    jsonObject.put("end_date", transformDate(parentGetContactRqEn.getEnd_date()));
                    map.put("option", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    subscriber.onError(new Exception("开始或结束日期错误"));
                }
                try {
                    rsJson = OkHttpUtils.execute(homeContactApi.getStudentActivitiesRecord(map));
                    HomeContactDBHelper.saveParentStudentRecord(ParentConstant.currentActiveStudent.getUser_id(), rsJson);
                } catch (Exception e) {
                    try {
                        rsJson = HomeContactDBHelper.getParentStudentRecord(ParentConstant.currentActiveStudent.getUser_id());
                    } catch (Exception e1) {
                        subscriber.onError(e1);
                        e1.printStackTrace();
                        return;
                    }
                }

                try {
                    JSONObject jsonObject1 = new JSONObject(rsJson);
                    StudentActivitiesRecordRespEn entity = new StudentActivitiesRecordRespEn();
                    JsonConvertor convertor1 = new JsonConvertor();
                    // The bean converter fills the other response fields; its data field is
                    // replaced below with the reshaped list.
                    entity = convertor1.jsonToBean(jsonObject1, entity);
                    List<ActivitiesEntity> activitiesEntities = new ArrayList<>();
                    // Example: data [{"d1":[r1,r2]},{"d2":[r3]}] becomes two ActivitiesEntity
                    // items, d1 holding two RecordEntity and d2 holding one. Array elements keep
                    // their order, while keys within one object follow the order keys() returns.
                    JSONArray data = jsonObject1.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        Iterator<String> dateStream = object.keys();
                        while (dateStream.hasNext()) {
                            String date = dateStream.next().toString();
                            JSONArray recordsArrays = object.getJSONArray(date);
                            JsonConvertor convertor2 = new JsonConvertor();
                            // Each date's array is converted element by element into RecordEntity
                            // beans.
                            ArrayList<RecordEntity> recordEntities = (ArrayList<RecordEntity>) convertor2.jsonToBeanCollection(recordsArrays, RecordEntity.class);
                            ActivitiesEntity activitiesEntity = new ActivitiesEntity();
                            activitiesEntity.setDate(date);
                            activitiesEntity.setRecordEntity(recordEntities);
                            activitiesEntities.add(activitiesEntity);
                        }
                    }
                    entity.setData(activitiesEntities);
                    subscriber.onNext(entity);
                } catch (Exception e) {

                    subscriber.onError(e);
                    e.printStackTrace();
                }
            }

        });
    }

}
