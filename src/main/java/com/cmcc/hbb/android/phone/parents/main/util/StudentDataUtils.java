/*
 * Answers questions about the logged-in parent and their children using the static
 * ParentConstant.currentActiveParent, and switches the active child. Most queries accept a null
 * parent or null student list but return different defaults. With no parent, there is no baby, the
 * current baby counts as the main account's, and the class counts as unbound. Main-account status
 * compares a student's phone with the parent's phone. getComputeAge formats an age from a birthday
 * string and does not read that state.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Months;

public class StudentDataUtils {

    /**
     * 无儿童
     */
    public static boolean isNotHasBaby() {
        // A null parent, a null list and an empty list all count as having no baby.
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent == null) return true;
        List<StudentEntity> students = currentActiveParent.getStudents();
        if (students != null && !students.isEmpty()) return false;
        return true;
    }

    public static int getStudentCount() {
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent == null) return 0;
        List<StudentEntity> students = currentActiveParent.getStudents();
        if (students == null) return 0;
        return students.size();
    }

    public static boolean isCurrentParent(String user_id) {
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent == null) return false;
        // Uses equals on the parent id, so a null user_id gives false; the parent id itself must
        // be non-null.
        return currentActiveParent.getParent_id().equals(user_id);
    }

    /**
     * 获取宝宝的不同分类的数量
     */
    public static int[] getBabyCategoryCount() {
        // Index 0 counts main-account babies and index 1 counts all others; both stay 0 when there
        // is no parent or no list.
        int[] babyCategory = new int[2];
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent == null) return babyCategory;
        List<StudentEntity> students = currentActiveParent.getStudents();
        if (students == null) return babyCategory;
        // Example: a parent phone P and students with phones P, Q, P give {2, 1}.
        for (StudentEntity studentEntity : students) {
            if (isMainAccountBaby(studentEntity))
                babyCategory[0]++;
            else
                babyCategory[1]++;
        }
        return babyCategory;
    }

    /**
     * 宝宝是否是主账号的宝宝
     */
    public static boolean isMainAccountBaby(StudentEntity studentEntity) {
        if (studentEntity == null) return false;
        return isMainAccountBaby(studentEntity.getPhone());
    }

    /**
     * 手机号是否是主账号的手机号
     */
    public static boolean isMainAccountBaby(String phone) {
        AuthParentEntity parentEntity = ParentConstant.currentActiveParent;
        if (parentEntity == null) return false;
        String mainAccountPhone = parentEntity.getPhone();
        // An empty main phone makes every student non-main, even one whose phone is also empty.
        if (TextUtils.isEmpty(mainAccountPhone)) return false;
        if (mainAccountPhone.equals(phone)) return true;
        return false;
    }

    /**
     * 当前宝宝是否是主账号的宝宝
     */
    public static boolean currentStudentIsMainBaby() {
        AuthParentEntity parentEntity = ParentConstant.currentActiveParent;
        // No parent or no baby is treated as the main-account case, so callers get true by
        // default.
        if (parentEntity == null) return true;
        if (isNotHasBaby()) return true;
        return isMainAccountBaby(parentEntity.getActiveEntity());
    }


    /**
     * 当前的宝宝是否未绑定班级
     */
    public static boolean isCurrentStudentNotBindToClass() {
        AuthParentEntity parentEntity = ParentConstant.currentActiveParent;
        if (parentEntity == null) return true;
        if (isNotHasBaby()) return true;
        StudentEntity activeEntity = parentEntity.getActiveEntity();
        // A student with a null or empty class id counts as not bound.
        if (activeEntity == null) return true;
        return TextUtils.isEmpty(activeEntity.getClass_id());
    }

    public static boolean isAlreadyJoinClass(StudentEntity studentEntity) {
        if (studentEntity == null) return false;
        return isAlreadyJoinClass(studentEntity.getClass_id());
    }

    /**
     * True for any non-empty string; the StudentEntity overload passes the class id here.
     */
    public static boolean isAlreadyJoinClass(String studentId) {
        return !TextUtils.isEmpty(studentId);
    }


    /**
     * 切换宝贝
     */
    public static synchronized void switchBaby(StudentEntity studentEntity) {
        // Assumes a non-null parent and a non-empty list; with an empty list, get(0) below throws.
        List<StudentEntity> all = ParentConstant.currentActiveParent.getStudents();
        int select = 0;
        for (int i = 0, len = all.size(); i < len; i++) {
            StudentEntity entity = all.get(i);
            entity.setActive(false);
            // Example: students A, B, C and target C clear all three flags and leave select at 2;
            // if no user_id matches, select stays 0 and the first student becomes active.
            if (studentEntity.getUser_id().equals(entity.getUser_id())) {
                select = i;
            }
        }
        all.get(select).setActive(true);
        UrlConstants.setParentChildActiveInfo(ParentConstant.currentActiveParent, select);
    }


    public static String getComputeAge(String birthday) {
        try {
            // Example: a birthday 30 months ago gives "2岁6个月"; a future date, zero months, or a
            // string Joda cannot parse all return "0岁0个月".
            int months = Months.monthsBetween(new DateTime(birthday), new DateTime()).getMonths();
            if (months > 0) {
                return String.format("%d岁%d个月", months / 12, months % 12);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0岁0个月";
    }

    /**
     * 名称是否被设置过
     * 当名称为手机号的时候，默认未修改过
     */
    public static boolean isParentNameChanged() {
        AuthParentEntity parent = ParentConstant.currentActiveParent;
        if (parent == null) return false;
        // Both values are trimmed before the comparison, so " 123" and "123 " count as unchanged;
        // phone and display name must both be non-null.
        return !parent.getPhone().trim().equals(parent.getParent_display_name().trim());
    }
}
