/*
 * Thin pass-through for the points module. Both methods hand the list unchanged to the classmoment
 * TeacherHelper and return its result, so the ordering, the handling of null, and whether the
 * input list changes are all decided there.
 */
package com.cmcc.hbb.android.phone.data.integral.common.util;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.List;

/**
 * Orders the teachers of the points screens by the pinyin of their names (the data layer's
 * classmoment TeacherHelper does the work).
 */
public class TeacherHelper {

    /** Sorted by full name pinyin. */
    public static List<TeacherEntity> getSortedTeachers(List<TeacherEntity> teachers) {
        return com.telvavex.hbb.data.classmoment.mapper.TeacherHelper.getSortedTeachers(teachers);
    }

    /** Sorted by the initial letter, which is kept in namePinYin ("#" when it is no letter). */
    public static List<TeacherEntity> getSortedTeachersContainLetter(List<TeacherEntity> teachers) {
        return com.telvavex.hbb.data.classmoment.mapper.TeacherHelper.getSortedStudentsContainLetter(teachers);
    }
}
