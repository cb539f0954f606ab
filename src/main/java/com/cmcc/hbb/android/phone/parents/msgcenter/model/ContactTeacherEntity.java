/*
 * Holds the teacher lists, keyed by a string, and the class list for the contact screen, reached
 * through a shared instance that getInstance builds on first use. The teacher map is static, so
 * every instance and the setter work on one map, while the class list belongs to each instance.
 * getAllTeachers flattens the map and getTeacherById searches it. Both treat a null or empty map
 * as holding no teachers.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ContactTeacherEntity {

    private List<ClassEntity> classEntities;
    /**
     * Static, so calling setTeacherEntity on any instance replaces the map that every instance
     * reads.
     */
    private static Map<String, List<TeacherEntity>> teacherEntity;
    private static ContactTeacherEntity mContactTeacherEntity;

    public Map<String, List<TeacherEntity>> getTeacherEntity() {
        return teacherEntity;
    }

    public void setTeacherEntity(Map<String, List<TeacherEntity>> teacherEntity) {
        ContactTeacherEntity.teacherEntity = teacherEntity;
    }

    public List<ClassEntity> getClassEntities() {
        return classEntities;
    }

    public void setClassEntities(List<ClassEntity> classEntities) {
        this.classEntities = classEntities;
    }

    /**
     * Checks for null once without the lock for the common path and again inside it, so a thread
     * that waited on the lock reuses the instance the first thread built.
     */
    public static ContactTeacherEntity getInstance() {
        if (null == mContactTeacherEntity) {
            synchronized (ContactTeacherEntity.class) {
                if (null == mContactTeacherEntity) {
                    mContactTeacherEntity = new ContactTeacherEntity();
                }
            }
        }
        return mContactTeacherEntity;
    }


    /**
     * Concatenates every list in map iteration order and keeps duplicates; for example, lists of 2
     * and 3 teachers give 5 entries. The empty case returns an immutable list, so callers must not
     * add to it.
     */
    @NonNull
    public List<TeacherEntity> getAllTeachers() {
        if (teacherEntity == null || teacherEntity.size() == 0) {
            return Collections.emptyList();
        }
        List<TeacherEntity> teachers = new ArrayList<>();
        Collection<List<TeacherEntity>> values = teacherEntity.values();
        for (List<TeacherEntity> value : values) {
            teachers.addAll(value);
        }
        return teachers;
    }

    /**
     * Returns the first teacher whose user_id equals the argument, scanning lists in map iteration
     * order; a null argument never equals a string, so it yields null.
     */
    @Nullable
    public TeacherEntity getTeacherById(String user_id) {
        if (teacherEntity == null || teacherEntity.size() == 0) {
            return null;
        }
        Collection<List<TeacherEntity>> values = teacherEntity.values();
        for (List<TeacherEntity> value : values) {
            for (TeacherEntity entity : value) {
                if (entity.getUser_id().equals(user_id)) {
                    return entity;
                }
            }
        }
        return null;
    }
}
