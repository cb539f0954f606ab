/*
 * Loads contact-book lists of students and teachers from the server, saving each record as a local
 * model row. teacherGetStudentsInfo and teacherGetTeacherInfo fall back to the local rows through
 * onErrorResumeNext when the network path errors or returns nothing. parentGetTeacherContactInfoL
 * reads only the local teacher rows, while parentGetTeacherContactInfoN only fetches and has no
 * fallback. Both teacher fetches share parseData. It clears cached teachers, saves every entry
 * except the current user and emits the converted list.
 */
package com.app.data.contactbook;

import android.text.TextUtils;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.responseentity.StudentEntity;
import com.app.cmandroid.commondata.responseentity.TeacherEntity;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.auth.model.StudentModel;
import com.app.data.auth.model.TeacherModel;
import com.app.data.classmoment.mapper.StudentHelper;
import com.app.data.contactbook.db.ContactBookDB;
import com.app.data.contactbook.net.ContactBookApiClient;
import com.app.domain.contactbook.ContactBookRepo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class ContactBookRepoImpl implements ContactBookRepo {

    /**
     * Created once in the constructor and reused by every Observable this class builds.
     */
    private ContactBookApiClient contactBookApiClient;

    public ContactBookRepoImpl() {
        this.contactBookApiClient = new ContactBookApiClient();
    }

    //老师获取所在班级的学生信息
    @Override
    public Observable<List<StudentEntity>> teacherGetStudentsInfo() {
        return Observable.create(new Observable.OnSubscribe<List<StudentEntity>>() {
            @Override
            public void call(Subscriber<? super List<StudentEntity>> subscriber) {
                try {
                    // The body is handled as a raw string; malformed JSON throws and takes the
                    // error path, and so the local fallback.
                    String res = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().getStudentsInfo());
                    JSONObject jsonObject = new JSONObject(res);
                    int returnCode = jsonObject.getInt("return_code");
                    // The cache is cleared only on return_code 0. For any other code the old rows
                    // stay, and the loop still saves whatever "data" holds.
                    if (returnCode == 0) {
                        ContactBookDB.clearAllStudent();
                    }
                    JSONArray jsonData = jsonObject.getJSONArray("data");
                    int count = jsonData.length();
                    for (int i = 0; i < count; i++) {

                        StudentModel studentModel = new StudentModel();
                        JSONObject obj = jsonData.getJSONObject(i);
                        // getString throws when user_id is missing, which aborts the loop and
                        // sends the subscriber to the fallback.
                        studentModel._id = obj.getString("user_id");
                        // The whole JSON object is stored as the row's data, tagged with the
                        // current GlobalConstants.classId.
                        studentModel.data = obj.toString();
                        studentModel.class_id = GlobalConstants.classId;

                        studentModel.save();
                    }

                    // Raw List cast: the converter's result is treated as a StudentEntity list
                    // without a type check.
                    List<StudentEntity> studentList =
                            (List) new JsonConvertor().jsonToBeanCollection(jsonData, StudentEntity.class);

                    //返回有序列表
                    studentList = StudentHelper.getSortedStudents(studentList);


                    // An empty server list also ends in an error, so the onErrorResumeNext below
                    // tries the local rows.
                    if (studentList.size() == 0) {
                        subscriber.onError(new EmptyException());
                    } else {
                        for (StudentEntity student : studentList) {
                            // Avatar URLs get the domain prefix only on this network path; the
                            // fallback list below is emitted as stored.
                            student.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(student.getUser_avatar()));
                        }
                        subscriber.onNext(studentList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }

            }

        }).onErrorResumeNext(throwable -> {

            // Any upstream error, including the EmptyException above, lands here; the cached
            // students are sorted the same way as the server list.
            List<StudentEntity> nativeData = ContactBookDB.getNativeStudent();
            //返回有序列表
            nativeData = StudentHelper.getSortedStudents(nativeData);

            // For example, two cached rows give just([a, b]), and zero rows give EmptyException.
            return nativeData.size() == 0 ? Observable.error(new EmptyException()) : Observable.just(nativeData);
        });
    }

    //老师获取所在学校的老师信息
    @Override
    public Observable<List<TeacherEntity>> teacherGetTeacherInfo() {
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {
                    String s = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().teacherGetTeacherInfo());
                    // parseData either emits the list with onNext or reports EmptyException, and
                    // network or JSON errors are thrown to the catch.
                    parseData(s, subscriber);

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }

            }

        }).onErrorResumeNext(throwable -> {

            // The teacher fallback is returned unsorted, unlike the student fallback.
            List<TeacherEntity> nativeData = ContactBookDB.getNativeTeacher();
            return nativeData.size() == 0 ? Observable.error(new EmptyException()) : Observable.just(nativeData);
        });
    }


    //家长获取老师信息
    @Override
    public Observable parentGetTeacherContactInfoL() {
        // Local only: emits the cached teachers once and completes, or fails with EmptyException
        // when there are none.
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {

                    List<TeacherEntity> nativeData = ContactBookDB.getNativeTeacher();
                    if (nativeData.size() == 0) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(nativeData);
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }

            }

        });
    }


    //家长获取老师信息
    @Override
    public Observable parentGetTeacherContactInfoN() {
        // Network only: any error reaches the subscriber directly, with no local fallback.
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {

                    String s = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().parentGetTeacherInfo());
                    parseData(s, subscriber);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }

            }

        });
    }

    /**
     * Saves each teacher, and filters out the current user from the saved rows but not from the
     * emitted list.
     */
    private void parseData(String s, Subscriber subscriber) throws Exception{
        JSONObject jsonObject = new JSONObject(s);
        int returnCode = jsonObject.getInt("return_code");
        if (returnCode == 0) {
            // Runs before any new row is saved, so the saves below refill the table.
            ContactBookDB.clearAllTeacherWithoutCurrentTeacher();
        }
        JSONArray data = jsonObject.getJSONArray("data");
        int count = data.length();
        for (int i = 0; i < count; i++) {
            JSONObject obj = data.getJSONObject(i);
            String user_id = obj.optString("user_id");
            // Example: with userId "42" and entries "42" and "7", only "7" is saved. An entry
            // without user_id passes this test, but the getString below then throws.
            if (TextUtils.isEmpty(user_id) || !user_id.equals(GlobalConstants.userId)) {
                TeacherModel teacherModel = new TeacherModel();
                teacherModel._id = obj.getString("user_id");
                teacherModel.data = obj.toString();
                teacherModel.school_id = GlobalConstants.schoolId;
                teacherModel.save();
            }
        }
        // Converted from the full array, so the current user's entry is included here even though
        // it was not saved.
        List<TeacherEntity> list = (List)new JsonConvertor().jsonToBeanCollection(data, TeacherEntity.class);
        // Emptiness is judged on the raw array, not on how many rows were saved.
        if (data.length() == 0) {
            subscriber.onError(new EmptyException());
        } else {
            subscriber.onNext(list);
        }
    }

}
