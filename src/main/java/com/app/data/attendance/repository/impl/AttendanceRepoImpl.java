/*
 * Implements AttendanceRepo by wrapping each request in Observable.create, so nothing runs until
 * subscription, and each subscription repeats the work on the subscribing thread. Class
 * attendance, its history and monthly attendance go to the network first and fall back to an
 * AttendanceDBHelper cache when the request throws. Monthly holidays check the local store first.
 * Class lists are filled in with name, avatar and phone from the local contact book. Pick-up notes
 * come from requestLeavingDataFromNet, are mapped to LeavingNotesEntity and cached as
 * AttendanceNotesModel rows, which the local and history reads query by class and position.
 */
package com.app.data.attendance.repository.impl;

import android.text.TextUtils;
import android.util.Log;

import com.activeandroid.query.Delete;
import com.app.cmandroid.commondata.constant.CommonConstants;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.responseentity.StudentEntity;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.attendance.db.AttendanceDBHelper;
import com.app.data.attendance.db.MonthHolidayDBHelper;
import com.app.data.attendance.entity.HolidayModel;
import com.app.data.attendance.mapper.AttendanceHelper;
import com.app.data.attendance.mapper.AttendancenNotesComparable;
import com.app.data.attendance.mapper.LeavingNotesMapper;
import com.app.data.attendance.mapper.MonthAttendanceUtils;
import com.app.data.attendance.mapper.MonthHolidayMapper;
import com.app.data.attendance.model.AttendanceNotesModel;
import com.app.data.attendance.model.MonthHolidayModel;
import com.app.data.attendance.net.AttendanceApiClient;
import com.app.data.attendance.repository.AttendanceRepo;
import com.app.data.attendance.requestentity.AddAttendanceListRqEn;
import com.app.data.classmoment.db.PushMsgDBHelper;
import com.app.data.common.MyRequestBody;
import com.app.data.contactbook.db.ContactBookDB;
import com.app.domain.attendance.models.LeavingNotesEntity;
import com.app.domain.attendance.requestentity.LeaveAttendanceRequestEntity;
import com.app.domain.attendance.responseentity.AttendanceDataEntity;
import com.app.domain.attendance.responseentity.MonthAttendanceResponseEntity;
import com.app.domain.attendance.responseentity.MonthHolidayRespEn;
import com.app.domain.attendance.responseentity.StudentAttendanceListRespEn;
import com.app.domain.classmoment.models.ResponseEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * 考勤接口实现
 */
public class AttendanceRepoImpl implements AttendanceRepo {

    /**
     * Created together with the repository, so its Retrofit service is built once and shared by
     * every Observable below.
     */
    private AttendanceApiClient attendanceApiClient = new AttendanceApiClient();

    /**
     * 获得当前班级学生考勤列表
     */
    @Override
    public Observable<StudentAttendanceListRespEn> getClassAllStudentAttendance(final String date) {

        Observable observable = Observable
                .create(new Observable.OnSubscribe<Object>() {

                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        String res = null;
                        try {
                            Call<String> obj = attendanceApiClient.getAttendanceApi()
                                    .getClassAllStudentAttendance(date);
                            // The raw body is cached before any parsing, so a fetched body
                            // replaces the stored copy for this date even if it then fails to
                            // parse.
                            res = OkHttpUtils.execute(obj);
                            // The cache is keyed by date; getOneStudentMonthAttendance uses the
                            // same cache under a prefixed key, so the two calls keep separate
                            // slots.
                            AttendanceDBHelper.saveAttendanceCache(date, res);
                        } catch (Exception e) {
                            // Any exception from the request or from the cache write lands here,
                            // and the last saved body for this date is used instead. If the cache
                            // has nothing usable, building the JSONObject below fails and the
                            // subscriber gets onError.
                            res = AttendanceDBHelper.getAttendanceFromCache(date);
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(res);

                            StudentAttendanceListRespEn responseEntity = new StudentAttendanceListRespEn();
                            responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);

                            // Every attendance row whose student_id equals a local student's
                            // user_id takes that student's avatar, display name and phone, while
                            // unmatched rows keep the server's values. For example, a row with
                            // student_id "42" picks up the name of the contact-book student whose
                            // user_id is "42". A row with a null student_id throws here and the
                            // whole call ends in onError.
                            List<StudentEntity> students = ContactBookDB.getNativeStudent();
                            List<AttendanceDataEntity> studentAtt = responseEntity.getData();

                            for (StudentEntity student : students) {
                                for (AttendanceDataEntity child : studentAtt) {
                                    if (child.getStudent_id().equals(student.getUser_id())) {
                                        child.setStudent_avatar(student.getUser_avatar());
                                        child.setStudent_name(student.getUser_display_name());
                                        child.setPhone(student.getPhone());
                                    }
                                }
                            }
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
     * 获得班级学生历史考勤
     * @param date 日期
     */
    @Override
    public Observable<StudentAttendanceListRespEn> getClassAllStudentAttendanceHistory(
            final String date) {
        Observable observable = Observable
                .create(new Observable.OnSubscribe<Object>() {

                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        String res = null;
                        try {
                            Call<String> obj = attendanceApiClient.getAttendanceApi()
                                    .getClassAttendanceHistory(date);
                            res = OkHttpUtils.execute(obj);
                            // History responses are cached in their own slot, separate from the
                            // daily list, so the two never overwrite each other for the same date.
                            AttendanceDBHelper.saveAttendanceHistoryCache(date, res);
                        } catch (Exception e) {
                            // Falls back to the stored history for this date when the request or
                            // cache write throws. The same onError path applies if nothing usable
                            // is stored.
                            res = AttendanceDBHelper.getAttendanceHistoryFromCache(date);
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(res);

                            StudentAttendanceListRespEn responseEntity = new StudentAttendanceListRespEn();
                            responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);

                            List<StudentEntity> students = ContactBookDB.getNativeStudent();
                            List<AttendanceDataEntity> studentAtt = responseEntity.getData();

                            // Same merge as the daily list with the loops swapped. Every
                            // row-student pair is still compared, so the result is the same.
                            for (AttendanceDataEntity child : studentAtt) {
                                for (StudentEntity student : students) {
                                    if (child.getStudent_id().equals(student.getUser_id())) {
                                        child.setStudent_avatar(student.getUser_avatar());
                                        child.setStudent_name(student.getUser_display_name());
                                        child.setPhone(student.getPhone());
                                    }
                                }
                            }
                            // Sorting runs after the merge, so AttendanceHelper.getSortedStudents
                            // sees the local names and avatars. The sorted list replaces the
                            // entity's data before it is emitted.
                            studentAtt = AttendanceHelper.getSortedStudents(studentAtt);
                            responseEntity.setData(studentAtt);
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
     * 添加班级学生考勤
     */
    @Override
    public Observable<ResponseEntity> addStudentAttendanceList(
            final AddAttendanceListRqEn attendanceRequestEntity) {

        Observable<ResponseEntity> observable = Observable
                .create(new Observable.OnSubscribe<ResponseEntity>() {

                    @Override
                    public void call(Subscriber<? super ResponseEntity> subscriber) {

                        try {
                            // The whole request entity is serialized with JsonParser and sent as
                            // the PUT body.
                            String jsonString = JsonParser.toJson(attendanceRequestEntity);

                            Call<String> body = attendanceApiClient.getAttendanceApi()
                                    .addClassStudentAttendanceList(MyRequestBody.getRequestBody(jsonString));

                            String res = OkHttpUtils.execute(body);
                            JSONObject jsonObject = new JSONObject(res);

                            ResponseEntity responseEntity = new ResponseEntity();
                            // The reply is mapped onto a fresh ResponseEntity and emitted whatever
                            // its return_code, so callers read the outcome from the entity itself.
                            responseEntity = new JsonConvertor().jsonToBean(
                                    jsonObject, responseEntity);

                            subscriber.onNext(responseEntity);
                        } catch (Exception e) {
                            // The subscriber and the exception are handed to ErrorParse.parse to
                            // report.
                            ErrorParse.parse(subscriber, e);
                        }
                    }
                });
        return observable;
    }

    /**
     * 删除学生考勤
     */
    @Override
    public Observable<ResponseEntity> delStudentAttendance(final String attendance_id) {
        Observable<ResponseEntity> observable = Observable
                .create(new Observable.OnSubscribe<ResponseEntity>() {

                    @Override
                    public void call(Subscriber<? super ResponseEntity> subscriber) {
                        try {
                            // attendance_id travels in the query string of a DELETE. The reply is
                            // mapped like the add call, but errors reach onError unchanged rather
                            // than through ErrorParse.
                            Call<String> body = attendanceApiClient.getAttendanceApi()
                                    .delStudentAttendance(attendance_id);
                            String res = OkHttpUtils.execute(body);
                            JSONObject jsonObject = new JSONObject(res);
                            ResponseEntity responseEntity = new ResponseEntity();
                            responseEntity = new JsonConvertor().jsonToBean(
                                    jsonObject, responseEntity);
                            subscriber.onNext(responseEntity);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                });
        return observable;
    }

    @Override
    public Observable<List<LeavingNotesEntity>> getLeavingNotes(final String min_pos,final String max_pos, final String class_id) {
        Observable<List<LeavingNotesEntity>> observable = Observable
                .create(new Observable.OnSubscribe<List<LeavingNotesEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<LeavingNotesEntity>> subscriber) {

                        try {
                            // requestLeavingDataFromNet catches its own exceptions, so a failed
                            // request arrives here as an empty (or partial) list. An empty result
                            // is reported as EmptyException.
                            List<AttendanceNotesModel> notesModels = requestLeavingDataFromNet(min_pos,max_pos,class_id);
                            List<LeavingNotesEntity> mLeavingNotesEntities = LeavingNotesMapper.modelsToEntitysMapper(notesModels);
                            if(mLeavingNotesEntities.size() == 0){
                                subscriber.onError(new EmptyException());
                            }else{
                                subscriber.onNext(mLeavingNotesEntities);
                            }
                            //返回数据不少于10条(一页)时，清空本地缓存后重新保存
                            if(notesModels.size() >= 10){
                                // The Delete has no where clause, so it empties the cached notes
                                // of every class before this page is saved. A page of fewer than
                                // 10 notes is saved on top of the existing rows instead.
                                new Delete().from(AttendanceNotesModel.class).execute();
                            }
                            // Saving happens after the entities are emitted, so the subscriber
                            // already has the data if the save then throws and produces onError.
                            AttendanceDBHelper.savaLeavingNotes(notesModels);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                });
        return observable;
    }

    /**
     * 从网络获取接送信息列表
     *
     * @param minPos 最小ID
     * @param maxPos 最大ID
     * @param class_id 班级ID
     */
    private List<AttendanceNotesModel> requestLeavingDataFromNet(String minPos, String maxPos, String class_id) {
        // Only non-empty arguments become query parameters, so "" or null leaves a bound out. For
        // example, ("", "120", "7") sends max_pos=120 and class_id=7 only.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(maxPos))
            map.put("max_pos", maxPos);
        if (!TextUtils.isEmpty(minPos))
            map.put("min_pos", minPos);
        if (!TextUtils.isEmpty(class_id))
            map.put("class_id", class_id);

        List<AttendanceNotesModel> notesModels = new ArrayList<>();
        Gson gson = JsonParser.getGsonInstance();
        try {
            Call<String> body = attendanceApiClient.getAttendanceApi().getStudentAttendanceNotes(map);
            String httpResponse = OkHttpUtils.execute(body);
            JSONObject jsonObject = new JSONObject(httpResponse);
            // The notes are expected under the top-level "data" array, and each element is parsed
            // separately with the shared Gson instance.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for(int i=0;i<jsonArray.length();i++){
                AttendanceNotesModel model = gson.fromJson(jsonArray.get(i).toString(),AttendanceNotesModel.class);
                // Each model is stamped with class_id, which clearAllLeavingNotes later uses to
                // delete one class's rows.
                model.setClassId(class_id);
                // The note's attendance entries are sorted with AttendancenNotesComparable before
                // being flattened into attent_data, so the stored string keeps that order.
                Collections.sort(model.getAttendances(), new AttendancenNotesComparable());
                model.setAttent_data(LeavingNotesMapper.arrayToString(model.getAttendances()));
                notesModels.add(model);
            }
        } catch (Exception e) {
            // Failures are only printed. The models parsed before the failure are still returned,
            // so the list may be partial or empty and never null.
            e.printStackTrace();
        }
        return notesModels;
    }

    @Override
    public Observable<List<LeavingNotesEntity>> getLocalLeavingNotes(final String min_pos,final String max_pos, final String class_id) {
        Observable<List<LeavingNotesEntity>> observable = Observable
                .create(new Observable.OnSubscribe<List<LeavingNotesEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<LeavingNotesEntity>> subscriber) {

                        // Reads only the local store. The helper takes class_id first and then min
                        // and max, unlike this method's parameter order.
                        List<LeavingNotesEntity> entitys = AttendanceDBHelper.getLeavingNotesLists(class_id,min_pos,max_pos);
                        // An empty local result is reported as EmptyException, so callers can tell
                        // "nothing cached" apart from data.
                        if(entitys.size() == 0){
                            subscriber.onError(new EmptyException());
                        }else{
                            subscriber.onNext(entitys);
                        }
                        subscriber.onCompleted();
                    }
                });
        return observable;
    }

    @Override
    public Observable<List<LeavingNotesEntity>> getHistoryLeavingNotes(final String minPos, final String classId) {
        Observable<List<LeavingNotesEntity>> observable = Observable
                .create(new Observable.OnSubscribe<List<LeavingNotesEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<LeavingNotesEntity>> subscriber) {

                        // Looks locally for notes bounded only by minPos, with max passed as "".
                        // Only when nothing is cached does it go to the network, again with
                        // max_pos left out because "" is skipped.
                        List<LeavingNotesEntity> entitys = AttendanceDBHelper.getLeavingNotesLists(classId,minPos,"");
                        if(entitys.size() > 0){
                            subscriber.onNext(entitys);
                        }else{
                            try {
                                List<AttendanceNotesModel> notesModels = requestLeavingDataFromNet(minPos,"",classId);
                                // Notes fetched here are emitted but not written to the local
                                // store.
                                entitys = LeavingNotesMapper.modelsToEntitysMapper(notesModels);
                                if(entitys.size() == 0){
                                    subscriber.onError(new EmptyException());
                                }else{
                                    subscriber.onNext(entitys);
                                }
                            }catch (Exception e){
                                subscriber.onError(e);
                            }
                        }
                        subscriber.onCompleted();
                    }
                });
        return observable;
    }

    @Override
    public Observable<MonthAttendanceResponseEntity> getOneStudentMonthAttendance(final String date) {
        Observable<MonthAttendanceResponseEntity> observable = Observable
                .create(new Observable.OnSubscribe<MonthAttendanceResponseEntity>() {
                    @Override
                    public void call(Subscriber<? super MonthAttendanceResponseEntity> subscriber) {
                        // Shares saveAttendanceCache with the class daily list, under a prefixed
                        // date key so the two do not overwrite each other.
                        String res = null;
                        try {
                            Call<String> body = attendanceApiClient.getAttendanceApi().getStudentMonthAttendance(date);
                            res = OkHttpUtils.execute(body);
                            // A date value D is stored under the key "month_" + D, leaving the
                            // plain D key to the class daily list.
                            AttendanceDBHelper.saveAttendanceCache("month_" + date, res);
                            Log.e("res", res);
                        } catch (Exception e) {
                            // On any exception in the request, the logging or the cache write, the
                            // stored monthly body for this key is used.
                            res = AttendanceDBHelper.getAttendanceFromCache("month_" + date);
                        }
                        // An empty body, whether fetched or cached, is reported as EmptyException
                        // instead of being parsed.
                        if (!res.equals("")) {
                            try {
                                MonthAttendanceResponseEntity entitys = MonthAttendanceUtils.parseToMonthAttendanceResponseEntity(res);
                                Log.e("entitys", entitys.toString());
                                subscriber.onNext(entitys);
                            } catch (Exception e) {
                                // Parse failures are replaced by a fixed message, so the original
                                // cause does not reach the subscriber.
                                subscriber.onError(new Exception("获取数据失败"));
                            }
                        } else {
                            subscriber.onError(new EmptyException());
                        }

                    }
                });
        return observable;
    }


    @Override
    public Observable<ResponseEntity> addStudentLeaveAttendance(final LeaveAttendanceRequestEntity leaveAttendanceRequestEntity) {
        Observable<ResponseEntity> observable = Observable
                .create(new Observable.OnSubscribe<ResponseEntity>() {

                    @Override
                    public void call(Subscriber<? super ResponseEntity> subscriber) {

                        try {
                            // The sender's avatar is copied from GlobalConstants into the request,
                            // overwriting any value the caller set.
                            leaveAttendanceRequestEntity.setUser_avatar(GlobalConstants.user_avatar);
                            String jsonString = JsonParser.toJson(leaveAttendanceRequestEntity);

                            Call<String> body = attendanceApiClient.getAttendanceApi()
                                    .addLeaveAttendance(MyRequestBody.getRequestBody(jsonString));
                            String s = OkHttpUtils.execute(body);

                            JSONObject jsonObject = new JSONObject(s);
                            ResponseEntity responseEntity = new ResponseEntity();
                            // The three fields are read directly. If any of the keys is absent,
                            // getInt or getString throws and the failure goes to ErrorParse
                            // instead.
                            responseEntity.setReturn_code(jsonObject.getInt("return_code"));
                            responseEntity.setError_code(jsonObject.getInt(CommonConstants.ERROR_CODE));
                            responseEntity.setError_msg(jsonObject.getString(CommonConstants.ERROR_MESSAGE));
                            // Only return_code 0 counts as success. Any other value, for example
                            // 1, becomes an Exception carrying the server's error message.
                            if (responseEntity.getReturn_code() != 0) {
                                subscriber.onError(new Exception(responseEntity.getError_msg()));
                            } else {
                                subscriber.onNext(responseEntity);
                                subscriber.onCompleted();
                            }

                        } catch (Exception e) {
                            ErrorParse.parse(subscriber, e);
                        }
                    }
                });
        return observable;
    }

    @Override
    public Observable<MonthHolidayRespEn> getMonthHoliday(final String date) {
        Observable observable = Observable.create(new Observable.OnSubscribe<MonthHolidayRespEn>() {
            @Override
            public void call(Subscriber<? super MonthHolidayRespEn> subscriber) {
                String res = null;
                try {
                    // The stored copy is keyed by both GlobalConstants.userId and date, so each
                    // user and date pair has its own entry.
                    HolidayModel holidayModel = MonthHolidayDBHelper.getMonthHoliday(GlobalConstants.userId, date);
                    res = holidayModel != null ? holidayModel.data : null;
                    // The network is asked only when no stored body exists, meaning a null model
                    // or empty data.
                    if (TextUtils.isEmpty(res)) {
                        Call<String> body = attendanceApiClient.getAttendanceApi().getMonthHoliday(date);
                        res = OkHttpUtils.execute(body);
                        JSONObject jsonObject = new JSONObject(res);
                        // A return_code of 1 is reported with the server's error_msg and nothing
                        // is saved. Any other code stores the raw body, so the next call for this
                        // user and date skips the network.
                        if (jsonObject.getInt("return_code") == 1) {
                            subscriber.onError(new Exception(jsonObject.getString("error_msg")));
                            return;
                        } else {
                            MonthHolidayDBHelper.saveMonthHoliday(GlobalConstants.userId, date, res);
                        }
                    }
                    // Cached and fresh bodies are parsed the same way from here: JSON to
                    // MonthHolidayModel via JsonConvertor, then to MonthHolidayRespEn via
                    // MonthHolidayMapper.
                    JSONObject jsonObject = new JSONObject(res);
                    MonthHolidayModel model = new MonthHolidayModel();
                    model = new JsonConvertor().jsonToBean(jsonObject, model);
                    MonthHolidayRespEn respEn = MonthHolidayMapper.mapToMonthHolidayRespEn(model);
                    subscriber.onNext(respEn);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Every failure here, whether a store, network or parse error, reaches the
                    // subscriber as one fixed message.
                    subscriber.onError(new Exception("返回数据错误"));
                }
            }
        });
        return observable;
    }

    @Override
    public Observable<Boolean> clearAllLeavingNotes(final String classId) {
        Observable observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Removes only rows stamped with this classId in requestLeavingDataFromNet,
                    // leaving other classes' cached notes in place.
                    new Delete().from(AttendanceNotesModel.class)
                            .where("classId=?", classId)
                            .execute();

                    subscriber.onNext(true);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    @Override
    public Observable<Boolean> hasUnreadedMessage() {
        Observable<Boolean> observable = Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        // The flag is read from the push-message store at subscription time, so
                        // each subscription re-reads it.
                        subscriber.onNext(PushMsgDBHelper.getInstance().ifHasNewMessage());
                    }
                });
        return observable;
    }

    @Override
    public Observable clearLeavingNotePushMessage(final String classId) {

        Observable<Boolean> observable = Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        PushMsgDBHelper.getInstance().clearLeavingNotePushMessage(classId);
                        // true is sent only after the store call has returned for this class.
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                });
        return observable;
    }
}
