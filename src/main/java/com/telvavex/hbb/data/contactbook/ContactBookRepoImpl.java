/*
 * Provides contact-book data for teachers and parents as Rx observables. Network methods download
 * a JSON list, clear the local table when return_code is 0, save each entry as a StudentModel or
 * TeacherModel row, and emit the parsed entities; parseData holds the steps shared by both
 * teacher-list requests. The teacher-facing methods fall back to rows stored in ContactBookDB on
 * any error. The parent methods are split into a local-only read and a network-only fetch with no
 * fallback.
 */
package com.telvavex.hbb.data.contactbook;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.auth.model.StudentModel;
import com.telvavex.hbb.data.auth.model.TeacherModel;
import com.telvavex.hbb.data.classmoment.mapper.StudentHelper;
import com.telvavex.hbb.data.contactbook.db.ContactBookDB;
import com.telvavex.hbb.data.contactbook.net.ContactBookApiClient;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 获取通讯录数据的repository类
 */
public class ContactBookRepoImpl implements ContactBookRepo {

    /**
     * Created in the constructor; each network method asks it for the contact-book API.
     */
    private ContactBookApiClient contactBookApiClient;

    public ContactBookRepoImpl() {
        this.contactBookApiClient = new ContactBookApiClient();
    }

    @Override
    public Observable<List<StudentEntity>> teacherGetStudentsInfo() {
        return Observable.create(new Observable.OnSubscribe<List<StudentEntity>>() {
            @Override
            public void call(Subscriber<? super List<StudentEntity>> subscriber) {
                try {
                    String json = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().getStudentsInfo());
                    JSONObject jsonObject = new JSONObject(json);
                    // Only a return_code of 0 clears the stored students; with any other code the
                    // data array is still parsed and saved without clearing first.
                    if (jsonObject.getInt("return_code") == 0) {
                        //删除本地
                        ContactBookDB.clearAllStudent();
                    }
                    // getJSONArray throws when data is absent or not an array; that exception
                    // reaches ErrorParse and then the local fallback below.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        StudentModel studentModel = new StudentModel();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Each row is keyed by user_id, keeps the raw JSON object and is tagged
                        // with the current class id from GlobalConstants.
                        studentModel._id = jsonObject1.getString("user_id");
                        studentModel.data = jsonObject1.toString();
                        studentModel.class_id = GlobalConstants.classId;
                        long save = studentModel.save();
                    }
                    List list = (List) new JsonConvertor().jsonToBeanCollection(jsonArray, StudentEntity.class);

                    //请求回来数据格式化处理
                    List<StudentEntity> neededList = StudentHelper.getSortedStudents(list);
                    // An empty sorted list is reported as EmptyException, which also sends the
                    // subscription into the local fallback.
                    if (neededList.size() == 0) {
                        subscriber.onError(new EmptyException());
                    } else {
                        for (StudentEntity studentEntity : neededList) {
                            // Avatar paths get the domain prefix only on the emitted entities; the
                            // stored rows keep the JSON as received.
                            studentEntity.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(studentEntity.getUser_avatar()));
                        }
                        subscriber.onNext(neededList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<StudentEntity>>>() {
            @Override
            public Observable<? extends List<StudentEntity>> call(Throwable throwable) {
                // Any error from the network path, EmptyException included, resumes with the
                // stored students sorted by the same helper. After a return_code 0 reply with an
                // empty data array the table has just been cleared, so this also finds nothing and
                // ends with EmptyException.
                List<StudentEntity> studentEntities = StudentHelper.getSortedStudents(ContactBookDB.getNativeStudent());
                if (studentEntities.size() == 0) {
                    return Observable.error(new EmptyException());
                } else
                    return Observable.just(studentEntities);
            }
        });
    }

    @Override
    public Observable<List<TeacherEntity>> teacherGetTeacherInfo() {

        //与家长获取老师列表接口返回数据类型基本一致，因此复用下parseData方法
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {
                    // Teacher and parent teacher-list replies share one format, so both go through
                    // parseData.
                    String json = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().teacherGetTeacherInfo());
                    parseData(json, subscriber);
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<TeacherEntity>>>() {
            @Override
            public Observable<? extends List<TeacherEntity>> call(Throwable throwable) {
                // Unlike the student fallback, stored teachers are returned without passing
                // through a sorting helper.
                List<TeacherEntity> teacherEntities = ContactBookDB.getNativeTeacher();
                if (teacherEntities.size() == 0) {
                    return Observable.error(new EmptyException());
                } else
                    return Observable.just(teacherEntities);
            }
        });
    }

    /**
     * Reads only local teacher rows; the raw Observable emits a List of TeacherEntity, or
     * EmptyException when none are stored.
     */
    @Override
    public Observable parentGetTeacherContactInfoL() {
        //家长，本地获取老师数据
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {
                    List<TeacherEntity> teacherEntities = ContactBookDB.getNativeTeacher();
                    if (teacherEntities.size() == 0) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(teacherEntities);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Network only: errors reach ErrorParse with no local fallback, unlike teacherGetTeacherInfo.
     */
    @Override
    public Observable parentGetTeacherContactInfoN() {
        //家长，与服务器交互获取老师数据
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {
                    String json = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().parentGetTeacherInfo());
                    parseData(json, subscriber);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

    }

    /**
     * Emits the teacher list or an error on subscriber but never completes it; callers decide
     * whether to call onCompleted.
     */
    private void parseData(String json, Subscriber subscriber) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        // return_code 0 clears every stored teacher except the current one, and the loop below
        // skips saving the current user.
        if (jsonObject.getInt("return_code") == 0) {
            //本地删除除自己之外的老师数据
            ContactBookDB.clearAllTeacherWithoutCurrentTeacher();
        }

        JSONArray array = jsonObject.getJSONArray("data");
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject1 = array.getJSONObject(i);
            // optString gives "" when user_id is missing, so such an entry passes the filter and
            // the getString call below throws JSONException, ending the loop.
            String userId = jsonObject1.optString("user_id");
            //保存数据并过滤掉本身的老师信息
            if (!TextUtils.isEmpty(userId) && userId.equals(GlobalConstants.userId)) {
            } else {
                TeacherModel teacherModel = new TeacherModel();
                teacherModel._id = jsonObject1.getString("user_id");
                teacherModel.data = jsonObject1.toString();
                teacherModel.school_id = GlobalConstants.schoolId;
                long save = teacherModel.save();
            }
        }
        // The emitted list is converted from the whole array, so it can include the current user
        // even though that entry was not saved; three entries with one matching
        // GlobalConstants.userId give two saved rows and three emitted entities.
        List<TeacherEntity> teacherList = (List) new JsonConvertor().jsonToBeanCollection(array, TeacherEntity.class);
        // Emptiness is judged on the raw array, not on the saved rows.
        if (array.length() == 0) {
            subscriber.onError(new EmptyException());
        } else subscriber.onNext(teacherList);
    }

}
