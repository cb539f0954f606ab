/*
 * Holds teacher contact data for the message center: a map from string keys to teacher lists and a
 * list of class entities. The map is static, so every instance sees the same map, while the class
 * list belongs to each instance. getInstance lazily creates one shared instance. getAllTeachers
 * flattens the map into one list, and getTeacherById searches that map for a user id.
 */
package com.app.android.parents.msgcenter.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.app.cmandroid.commondata.responseentity.ClassEntity;
import com.app.cmandroid.commondata.responseentity.TeacherEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ContactTeacherEntity {

    /**
     * Static, so a setTeacherEntity call on any instance replaces the map seen by every instance,
     * not just the one returned by getInstance.
     */
    private static Map<String, List<TeacherEntity>> teacherEntity;

    private List<ClassEntity> classEntities;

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
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ContactTeacherEntity getInstance() {
        if (mContactTeacherEntity == null) {
            synchronized (ContactTeacherEntity.class) {
                if (mContactTeacherEntity == null) {
                    mContactTeacherEntity = new ContactTeacherEntity();
                }
            }
        }
        return mContactTeacherEntity;
    }

    public @NonNull List<TeacherEntity> getAllTeachers() {
        List<TeacherEntity> data;
        // A null or empty map yields the immutable Collections.emptyList(), so callers must not
        // add to the result.
        if (teacherEntity == null || teacherEntity.size() == 0) {
            //防止为空
            data = Collections.emptyList();
        } else {
            // Otherwise a fresh list is built in the map's value iteration order; a teacher stored
            // under two keys appears twice.
            data = new ArrayList<>();
            Collection<List<TeacherEntity>> teachers = teacherEntity.values();
            for (List<TeacherEntity> teacherEntityList : teachers) {
                data.addAll(teacherEntityList);
            }
        }
        return data;
    }

    /**
     * Returns the first teacher whose user id equals userId in map iteration order, or null when
     * the map is null, empty or has no match.
     */
    public @Nullable TeacherEntity getTeacherById(String userId) {
        TeacherEntity teacher = null;
        if (teacherEntity == null || teacherEntity.size() == 0) {
            //防止为空
        } else {
            Collection<List<TeacherEntity>> teachers = teacherEntity.values();
            for (List<TeacherEntity> teacherEntityList : teachers) {
                // Inside this loop the name teacherEntity refers to the list element, which
                // shadows the static map field.
                for (TeacherEntity teacherEntity : teacherEntityList) {
                    if (teacherEntity.getUser_id().equals(userId)) {
                        return teacherEntity;
                    }
                }
            }
        }
        return teacher;
    }
}
