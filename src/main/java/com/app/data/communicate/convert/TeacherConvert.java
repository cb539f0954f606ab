/*
 * Builds the class-and-student contact data either from a network response or from the local
 * contact-book database. Both methods fill the object returned by
 * ContactStudentEntity.getInstance() with a new class list and a map from class id to students.
 * Each student list is sorted by StudentHelper, and the setters replace whatever lists the object
 * held before.
 */
package com.app.data.communicate.convert;

import com.app.cmandroid.commondata.responseentity.ClassEntity;
import com.app.cmandroid.commondata.responseentity.StudentEntity;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.data.auth.model.StudentModel;
import com.app.data.classmoment.mapper.StudentHelper;
import com.app.data.communicate.mode.ClassModel;
import com.app.data.communicate.requestentity.ContactStudentEntity;
import com.app.data.communicate.responseentity.CommonClassEntity;
import com.app.data.communicate.responseentity.CommunicateResponse;
import com.app.data.contactbook.db.ContactBookDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherConvert {
    /**
     * 转换网络返回的班级+学生信息
     */
    public static ContactStudentEntity transforContactStudentEntity(CommunicateResponse response) {
        ContactStudentEntity contactStudentEntity = ContactStudentEntity.getInstance();
        HashMap<String, List<StudentEntity>> listHashMap = new HashMap<>();
        List<ClassEntity> classEntities = new ArrayList<>();
        // The class count is read once, so response and its data list must be non-null.
        for (int i = 0, count = response.getData().size(); i < count; i++) {
            ClassEntity classEntity = new ClassEntity();
            CommonClassEntity commonClassEntity = response.getData().get(i);
            classEntity.setClass_id(commonClassEntity.getClass_id());
            classEntity.setClass_name(commonClassEntity.getClass_name());
            // The numeric class type is stored as text, so 2 becomes "2".
            classEntity.setClass_type(commonClassEntity.getClass_type() + "");
            classEntities.add(classEntity);

            //学生信息
            List<StudentEntity> studentEntities = new ArrayList<>();
            for (int j = 0; j < commonClassEntity.getStudents().size(); j++) {
                // Student entities from the response are changed in place rather than copied.
                StudentEntity studentEntity = commonClassEntity.getStudents().get(j);
                //设置班级id
                studentEntity.setClass_id(classEntity.getClass_id());
                studentEntities.add(studentEntity);
            }
            studentEntities = StudentHelper.getSortedStudentsContainLetter(studentEntities);
            // If two classes share an id, the later student list replaces the earlier one in the
            // map, while both classes stay in the class list.
            listHashMap.put(classEntity.getClass_id(), studentEntities);

        }


        //保存班级学生信息
        contactStudentEntity.setClassEntities(classEntities);
        contactStudentEntity.setStudentEntityMap(listHashMap);
        return contactStudentEntity;
    }


    /**
     * 读取持久化的班级+学生信息，没有班级数据时返回 null
     */
    public static ContactStudentEntity getNativeContactStudents() {
        ContactStudentEntity contactStudentEntity = ContactStudentEntity.getInstance();
        HashMap<String, List<StudentEntity>> hashMap = new HashMap<>();
        List<ClassEntity> classEntities = new ArrayList<>();

        //班级
        List<ClassModel> classModels = ContactBookDB.getNativeClasses();
        // Null appears only when the database call returns null. An empty list still produces an
        // entity with no classes.
        if (classModels == null) {
            return null;
        }
        for (ClassModel model : classModels) {
            ClassEntity classEntity = new ClassEntity();
            classEntity.setClass_id(model.getClass_id());
            classEntity.setClass_name(model.getClass_name());
            classEntity.setClass_type(model.getClass_type() + "");
            classEntities.add(classEntity);

            //学生
            List<StudentModel> studentModels = ContactBookDB.getNativeStudentsById(model.getClass_id());
            List<StudentEntity> studentEntities = new ArrayList<>();
            for (StudentModel studentModel : studentModels) {
                // Each student is rebuilt from its stored JSON. If parse returns null, that null
                // goes into the list unchanged.
                StudentEntity studentEntity = JsonParser.parse(studentModel.getData(), StudentEntity.class);
                studentEntities.add(studentEntity);
            }
            studentEntities = StudentHelper.getSortedStudentsContainLetter(studentEntities);
            hashMap.put(classEntity.getClass_id(), studentEntities);
        }

        contactStudentEntity.setStudentEntityMap(hashMap);
        contactStudentEntity.setClassEntities(classEntities);

        return contactStudentEntity;
    }
}
