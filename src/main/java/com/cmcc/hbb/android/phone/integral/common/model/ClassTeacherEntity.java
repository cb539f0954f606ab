/*
 * Keeps a process-wide grouping of teachers by class id, together with a list of classes, behind a
 * lazily created singleton. The teacher map is a static field, so every instance reads and
 * replaces the same map, while the class list belongs to each instance. A fetch elsewhere fills
 * both through the setters. The two lookups walk the map's values: one concatenates every class's
 * list, the other scans them for a matching user id.
 */
package com.cmcc.hbb.android.phone.integral.common.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClassTeacherEntity {
    /**
     * {class_id: []}
     */
    private static Map<String, List<TeacherEntity>> teacherEntity;
    /**
     * Created on the first getInstance call and never reset.
     */
    private static ClassTeacherEntity mContactTeacherEntity;
    /**
     * Unlike the teacher map, this list is per instance, so only the singleton's copy is seen by
     * getInstance callers.
     */
    private List<ClassEntity> classEntities;

    public Map<String, List<TeacherEntity>> getTeacherEntity() {
        return teacherEntity;
    }

    public void setTeacherEntity(Map<String, List<TeacherEntity>> teacherEntity) {
        ClassTeacherEntity.teacherEntity = teacherEntity;
    }

    public List<ClassEntity> getClassEntities() {
        return classEntities;
    }

    public void setClassEntities(List<ClassEntity> classEntities) {
        this.classEntities = classEntities;
    }

    /**
     * The second null check inside the class lock stops a thread that waited on the lock from
     * building another instance after the first thread has built one.
     */
    public static ClassTeacherEntity getInstance() {
        if (null == mContactTeacherEntity) {
            synchronized (ClassTeacherEntity.class) {
                if (null == mContactTeacherEntity) {
                    mContactTeacherEntity = new ClassTeacherEntity();
                }
            }
        }
        return mContactTeacherEntity;
    }

    /**
     * 获取所有的老师
     *
     * @return List<TeacherEntity>
     */
    @NonNull
    public List<TeacherEntity> getAllTeachers() {
        // A null or empty map yields the shared immutable empty list, so callers must not add to
        // the result.
        if (null == teacherEntity || teacherEntity.size() == 0) {
            return Collections.emptyList();
        }
        // Lists are appended in the map's iteration order; a teacher filed under two classes
        // appears twice, e.g. {c1:[a,b], c2:[a]} gives three entries.
        List<TeacherEntity> teacherEntityList = new ArrayList<TeacherEntity>();
        Collection collection = teacherEntity.values();
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            List<TeacherEntity> teachers = (List<TeacherEntity>) iterator.next();
            teacherEntityList.addAll(teachers);
        }
        return teacherEntityList;
    }

    /**
     * Get teacherEntity by id;
     *
     * @param userId teacher id
     * @return TeacherEntity
     */
    @Nullable
    public TeacherEntity getTeacherById(String userId) {
        // A null or empty map means no teacher can match.
        if (null == teacherEntity || teacherEntity.size() == 0) {
            return null;
        }
        Collection teacherList = teacherEntity.values();
        Iterator iterator = teacherList.iterator();
        // Returns the first teacher whose user id equals the argument, in map iteration order, so
        // a teacher in several classes resolves to whichever class the map yields first.
        while (iterator.hasNext()) {
            List<TeacherEntity> teacherEntityList = (List<TeacherEntity>) iterator.next();
            for (int i = 0, size = teacherEntityList.size(); i < size; i++) {
                TeacherEntity model = teacherEntityList.get(i);
                if (model.getUser_id().equals(userId)) {
                    return model;
                }
            }
        }
        return null;
    }
}
