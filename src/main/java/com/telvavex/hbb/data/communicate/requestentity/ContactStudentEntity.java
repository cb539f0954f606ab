/*
 * Holds contact data: a per-object list of classes, and a static map from a class key to its
 * students that every instance shares. getInstance lazily creates one shared object.
 * getStudentEntityById searches the static map, so a lookup sees whatever map was last set through
 * any instance.
 */
package com.telvavex.hbb.data.communicate.requestentity;

import android.support.annotation.Nullable;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

import java.util.List;
import java.util.Map;

public class ContactStudentEntity {

    private static ContactStudentEntity mContactStudentEntity;//单例

    private List<ClassEntity> classEntities;//班级信息
    /**
     * Static although an instance setter assigns it, so every instance reads and replaces the same
     * map.
     */
    private static Map<String,List<StudentEntity>> studentEntityMap;//把每个班的所有学生，放在map中

    public List<ClassEntity> getClassEntities() {
        return classEntities;
    }

    public void setClassEntities(List<ClassEntity> classEntities) {
        this.classEntities = classEntities;
    }

    public Map<String,List<StudentEntity>> getStudentEntityMap() {
        return studentEntityMap;
    }

    public void setStudentEntityMap(Map<String,List<StudentEntity>> studentEntityMap) {
        ContactStudentEntity.studentEntityMap = studentEntityMap;
    }

    //单例模式
    public static ContactStudentEntity getInstance() {
        if (mContactStudentEntity == null) {
            synchronized (ContactStudentEntity.class) {
                // Checked again inside the lock so that two threads passing the first check still
                // create only one object.
                if (mContactStudentEntity == null)
                    mContactStudentEntity = new ContactStudentEntity();
            }
        }
        return mContactStudentEntity;
    }

    @Nullable
    public static StudentEntity getStudentEntityById(String userId) {
        if (studentEntityMap == null)
            return null;
        for (List<StudentEntity> studentEntities : studentEntityMap.values()) {
            for (StudentEntity studentEntity : studentEntities) {
                if (studentEntity.getUser_id().equals(userId))
                    return studentEntity;
            }
        }
        return null;
    }
}
