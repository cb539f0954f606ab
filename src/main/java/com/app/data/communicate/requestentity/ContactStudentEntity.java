/*
 * Holds contact data as a list of classes and a map from keys to student lists, and looks up a
 * student by user id. The map is static, so setting it through any instance replaces it for every
 * instance and for getStudentEntityById. getInstance lazily creates one shared instance.
 */
package com.app.data.communicate.requestentity;

import android.support.annotation.Nullable;

import com.app.cmandroid.commondata.responseentity.ClassEntity;
import com.app.cmandroid.commondata.responseentity.StudentEntity;

import java.util.List;
import java.util.Map;

public class ContactStudentEntity {
    private List<ClassEntity> classEntities;

    public List<ClassEntity> getClassEntities() {
        return classEntities;
    }

    public void setClassEntities(List<ClassEntity> classEntities) {
        this.classEntities = classEntities;
    }

    /**
     * Static although reached through instance accessors, so the last value set applies to all
     * callers.
     */
    private static Map<String,List<StudentEntity>> studentEntityMap;

    public Map<String, List<StudentEntity>> getStudentEntityMap() {
        return studentEntityMap;
    }

    public void setStudentEntityMap(Map<String, List<StudentEntity>> studentEntityMap) {
        ContactStudentEntity.studentEntityMap = studentEntityMap;
    }





    private static ContactStudentEntity mContactStudentEntity;

    public static ContactStudentEntity getInstance() {
        if (mContactStudentEntity == null) {
            synchronized (ContactStudentEntity.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (mContactStudentEntity == null) {
                    mContactStudentEntity = new ContactStudentEntity();
                }
            }
        }
        return mContactStudentEntity;
    }
    /**
     * 根据用户id获取用户
     * @param user_id
     * @return
     */
    @Nullable
    public static StudentEntity getStudentEntityById(String user_id){
        StudentEntity entity = null;
        // Returns null when the map was never set or no student matches. If ids repeat, the first
        // match in the map's iteration order is returned.
        if(studentEntityMap != null){
            for (List<StudentEntity> studentEntities : studentEntityMap.values()) {
                for (StudentEntity studentEntity : studentEntities) {

                    if(studentEntity.getUser_id().equals( user_id )){
                        entity = studentEntity;
                        return entity;
                    }
                }
            }
        }

        return entity;
    }
}
