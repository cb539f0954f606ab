/*
 * Keeps a local ActiveAndroid copy of the class list, each class's students and the school's
 * teachers, and reads them back for the contact book. saveClassInfo writes classes and students
 * from a server response in one transaction. Students are stored as Gson JSON in a data column
 * keyed by class_id, and the getNative readers turn that JSON back into entities. Most reads and
 * deletes are scoped by GlobalConstants.classId or schoolId, so those must be set first.
 * getNativeStudentCount and getNativeStudentsById take the class id as an argument instead.
 */
package com.app.data.contactbook.db;

import android.support.annotation.NonNull;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.responseentity.StudentEntity;
import com.app.cmandroid.commondata.responseentity.TeacherEntity;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.data.auth.model.StudentModel;
import com.app.data.auth.model.TeacherModel;
import com.app.data.communicate.mode.ClassModel;
import com.app.data.communicate.responseentity.CommonClassEntity;
import com.app.data.communicate.responseentity.CommunicateResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ContactBookDB {

    /**
     * 清空当前班级学生
     */
    public static void clearAllStudent() {
        // Only the current class is cleared; student rows of other classes cached by saveClassInfo
        // stay.
        new Delete().from(StudentModel.class).where("class_id=?", GlobalConstants.classId).execute();
    }

    /**
     * 保存班级学生信息
     */
    public static void saveClassInfo(CommunicateResponse classResponse) {
        // Every delete and save below shares one transaction. An exception skips
        // setTransactionSuccessful, so endTransaction in the finally block rolls the batch back
        // and the exception reaches the caller.
        ActiveAndroid.beginTransaction();
        try {

            int schoolCount = classResponse.getData().size();
            // The class table is wiped only when the response holds at least one class, so an
            // empty response keeps the previous classes.
            if (schoolCount > 0) {
                //清除以前的班级信息
                new Delete().from(ClassModel.class).execute();
            }
            for (int i = 0; i < schoolCount; i++) {
                CommonClassEntity commonClassEntity = classResponse.getData().get(i);
                int studentCount = commonClassEntity.getStudents().size();
                // Old students of a class are replaced only if the new list is non-empty; a class
                // that arrives with no students keeps its earlier rows.
                if (studentCount > 0){
                    new Delete().from(StudentModel.class).where("class_id=?", commonClassEntity.getClass_id()).execute();
                }
                for (int j = 0; j < studentCount; j++) {
                    StudentModel studentModel = new StudentModel();
                    StudentEntity studentEntity = commonClassEntity.getStudents().get(j);
                    // The student's user id becomes the row's _id, and the whole entity is kept as
                    // JSON so getNativeStudent can rebuild it.
                    studentModel._id = studentEntity.getUser_id();
                    studentModel.class_id = commonClassEntity.getClass_id();
                    studentModel.data = new Gson().toJson(studentEntity);
                    studentModel.save();
                }

                ClassModel classModel = new ClassModel();
                classModel.setClass_id(commonClassEntity.getClass_id());
                classModel.setClass_name(commonClassEntity.getClass_name());
                classModel.setClass_type(commonClassEntity.getClass_type());
                classModel.setGrade(commonClassEntity.getGrade());
                classModel.setEnrolment_year(commonClassEntity.getEnrolment_year());
                classModel.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

    }

    /**
     * 清空所有教师除当前用户外
     */
    public static void clearAllTeacherWithoutCurrentTeacher() {
        // Deletes the current school's teachers except the row whose _id is the logged-in user.
        new Delete().from(TeacherModel.class).where("school_id=? and _id<>?", GlobalConstants.schoolId,
                GlobalConstants.userId).execute();
    }

    /**
     * 获取本地存储的学生信息
     */
    public static List<StudentEntity> getNativeStudent() {
        List<StudentModel> studentModels = new Select().from(StudentModel.class).where("class_id=?",
                GlobalConstants.classId).execute();
        List<StudentEntity> studentEntities = new ArrayList<StudentEntity>();
        if (studentModels != null) {
            for (StudentModel s : studentModels) {
                try {
                    StudentEntity studentEntity = new StudentEntity();
                    // Each row's JSON is parsed back into a StudentEntity and its avatar path is
                    // expanded to a full URL with FileUrlUtils; a row that fails either step is
                    // left out of the result.
                    JSONObject jsonObject = new JSONObject(s.getData());

                    StudentEntity s2 = new JsonConvertor().jsonToBean(jsonObject, studentEntity);
                    s2.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(s2.getUser_avatar()));
                    studentEntities.add(s2);
                } catch (Exception e) {
                    // 跳过无法解析的记录
                }

            }
        }
        return studentEntities;
    }

    /**
     * Counts rows for the given class id rather than GlobalConstants.classId.
     */
    public static int getNativeStudentCount(String classId) {
        int size = new Select().from(StudentModel.class).where("class_id=?",
                classId).count();
        return size;
    }

    /**
     * 获取教师数据
     */
    public static List<TeacherEntity> getNativeTeacher() {
        List<TeacherModel> models = new Select().from(TeacherModel.class).where("school_id=?",
                GlobalConstants.schoolId).execute();

        List<TeacherEntity> entities = new ArrayList<TeacherEntity>();
        if (models != null) {
            for (TeacherModel s : models) {
                try {
                    TeacherEntity entity = new TeacherEntity();
                    // Unlike getNativeStudent, avatars are returned as stored, with no URL
                    // expansion.
                    JSONObject jsonObject = new JSONObject(s.getData());

                    TeacherEntity tmp = new JsonConvertor().jsonToBean(jsonObject, entity);
                    entities.add(tmp);
                } catch (Exception e) {
                    // 跳过无法解析的记录
                }

            }
        }
        return entities;
    }

    /**
     * 获取一个班级下面的学生信息
     */
    public static List<StudentModel> getNativeStudentsById(@NonNull String class_id) {

        // Returns the raw StudentModel rows, whose data field still holds JSON.
        return new Select().from(StudentModel.class).where("class_id=?", class_id).execute();
    }

    /**
     * 获取班级信息
     */
    public static List<ClassModel> getNativeClasses() {

        return new Select().from(ClassModel.class).execute();
    }
}
