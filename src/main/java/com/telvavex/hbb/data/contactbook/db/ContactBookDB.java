/*
 * Local ActiveAndroid cache for the contact book's classes, students and teachers. saveClassInfo
 * writes a server class response in one transaction, storing each student entity as Gson JSON
 * under its class id and one ClassModel row per class. The read methods query those tables, and
 * the student and teacher readers parse the stored JSON back into entities with JsonConvertor.
 * Several methods filter on the static GlobalConstants.classId, schoolId or userId rather than on
 * an argument, so those values must be set before the calls.
 */
package com.telvavex.hbb.data.contactbook.db;

import android.support.annotation.NonNull;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.google.gson.Gson;
import com.telvavex.hbb.data.auth.model.StudentModel;
import com.telvavex.hbb.data.auth.model.TeacherModel;
import com.telvavex.hbb.data.communicate.mode.ClassModel;
import com.telvavex.hbb.data.communicate.responseentity.CommonClassEntity;
import com.telvavex.hbb.data.communicate.responseentity.CommunicateResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ContactBookDB {

    public static List<StudentModel> getNativeStudentsById(@NonNull String classId) {
        return new Select()
                .from(StudentModel.class)
                .where("class_id=?", classId)
                .execute();
    }

    /**
     * Removes the students of the class in GlobalConstants.classId, not of a passed id, so rows of
     * other classes stay.
     */
    public static void clearAllStudent() {
        new Delete().from(StudentModel.class)
                .where("class_id=?", GlobalConstants.classId)
                .execute();
    }

    public static int getNativeStudentCount(String classId) {
        return new Select()
                .from(StudentModel.class)
                .where("class_id=?", classId)
                .count();
    }

    /**
     * Any row whose JSON fails to parse or convert is dropped by the empty catch, so the list can
     * be shorter than the row count. A null query result gives an empty list, never null.
     */
    public static List<StudentEntity> getNativeStudent() {
        List<StudentModel> resList = new Select().from(StudentModel.class).where("class_id=?", GlobalConstants.classId).execute();
        List<StudentEntity> students = new ArrayList();
        if(null != resList) {
            for(StudentModel studentModel : resList) {
                try {
                    StudentEntity student = new StudentEntity();
                    JSONObject jsonObject = new JSONObject(studentModel.getData());
                    JsonConvertor jsonConvertor = new JsonConvertor();
                    student = jsonConvertor.jsonToBean(jsonObject, student);
                    // Each stored avatar value is passed through FileUrlUtils before it is
                    // returned; the teacher reader below has no such step.
                    student.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(student.getUser_avatar()));
                    students.add(student);
                }catch (Exception e) {
                }
            }

            return students;
        }
        else
        {
            return students;
        }
    }

    /**
     * Returns every cached class row, with no school or class filter.
     */
    public static List<ClassModel> getNativeClasses() {
        return new Select().from(ClassModel.class).execute();
    }
    /**
     * Uses the same JSON-to-entity path as getNativeStudent, filtered by GlobalConstants.schoolId,
     * and drops rows that fail to convert.
     */
    public static List<TeacherEntity> getNativeTeacher() {
        List<TeacherModel> resList = new Select().from(TeacherModel.class).where("school_id=?", GlobalConstants.schoolId).execute();
        List<TeacherEntity> teachers = new ArrayList();
        if(null != resList) {
            for(TeacherModel teacherModel : resList) {
                try {
                    TeacherEntity teacher = new TeacherEntity();
                    JSONObject jsonObject = new JSONObject(teacherModel.getData());
                    JsonConvertor jsonConvertor = new JsonConvertor();
                    teacher = jsonConvertor.jsonToBean(jsonObject, teacher);
                    teachers.add(teacher);
                }
                catch(Exception ex) {

                }
            }
        }

        return teachers;
    }

    /**
     * Keeps only the row of this school whose _id equals GlobalConstants.userId.
     */
    public static void clearAllTeacherWithoutCurrentTeacher() {
        new Delete().from(TeacherModel.class)
                .where("school_id=? and _id<>?", GlobalConstants.schoolId, GlobalConstants.userId)
                .execute();
    }

    public static void saveClassInfo(CommunicateResponse data) {
        // setTransactionSuccessful is reached only if no step throws, and endTransaction in
        // finally then commits or rolls back. A failure part way, such as a null class list,
        // therefore leaves the earlier cache as it was.
        ActiveAndroid.beginTransaction();

        try{
            int classCount = data.getData().size();
            // The class table is cleared only when at least one class arrived, so an empty
            // response keeps the old classes and their students.
            if(classCount > 0) {
                new Delete().from(ClassModel.class).execute();
            }
            for(int i = 0; i < classCount; i++) {
                CommonClassEntity commonClass = data.getData().get(i);
                int studentCount = commonClass.getStudents().size();
                // This class's old students are deleted only if new ones arrived, so a class sent
                // with no students keeps its cached roster.
                if(studentCount > 0) {
                    new Delete().from(StudentModel.class)
                            .where("class_id=?", commonClass.getClass_id())
                            .execute();

                }
                for(int m = 0; m < studentCount; m++) {
                    StudentModel model = new StudentModel();
                    StudentEntity studentEntity = commonClass.getStudents().get(m);

                    // The row key is built from both the student's user id and parent id, not from
                    // the user id alone.
                    model._id = studentEntity.getUser_id() + studentEntity.getParent_id();
                    model.class_id = commonClass.getClass_id();
                    model.data = new Gson().toJson(studentEntity);
                    model.save();
                }

                ClassModel classModel = new ClassModel();
                classModel.setClass_id(commonClass.getClass_id());
                classModel.setClass_name(commonClass.getClass_name());
                classModel.setClass_type(commonClass.getClass_type());
                classModel.setGrade(commonClass.getGrade());
                classModel.setEnrolment_year(commonClass.getEnrolment_year());
                classModel.save();
            }

            ActiveAndroid.setTransactionSuccessful();

        }finally {
            ActiveAndroid.endTransaction();
        }
    }
}
