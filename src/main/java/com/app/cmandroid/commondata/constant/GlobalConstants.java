/*
 * Holds the signed-in session as static fields. UrlConstants' setters copy the chosen parent and
 * student, or teacher and class, into these fields, and its URL builders read them back into query
 * strings. reset() returns the per-selection profile fields to their starting values before each
 * new selection. It leaves access_token, current_user_id, client_role, isTeacher, the entity
 * fields and context as they are, so those outlive a switch of child or class. Only the two
 * dynamic config fields are volatile.
 */
package com.app.cmandroid.commondata.constant;

import android.content.Context;

import com.app.cmandroid.commondata.responseentity.AuthPrincipalEntity;
import com.app.cmandroid.commondata.responseentity.MenuControlEntity;
import com.app.cmandroid.commondata.responseentity.SchoolEntity;
import com.app.cmandroid.envconfigs.dynamicconfig.parents.ParentsDynamicConfigEntity;
import com.app.cmandroid.envconfigs.dynamicconfig.teachers.TeacherDynamicConfigEntity;

/**
 * 全局数据展示
 */
public class GlobalConstants {

    /**
     * Sent in most built URLs, as access_token or outerToken; reset does not clear it.
     */
    public static String access_token = "";

    public static volatile TeacherDynamicConfigEntity teacherDynamicConfigEntity;

    public static volatile ParentsDynamicConfigEntity parentDynamicConfigEntity;

    public static AuthPrincipalEntity principalEntity;

    public static MenuControlEntity menuControlEntity;

    public static SchoolEntity entity;


    /**
     * 判断当前是不是老师
     */
    public static boolean isTeacher;


    /**
     * Sent as current_user_id or outerPersonId; reset keeps it.
     */
    public static String current_user_id = "";


    //家长id或者老师id
    public static String userId = "";

    //取得当前家长的id
    public static String parentId = "";

    public static String schoolId = "";

    //老师班级Id
    public static String classId = "";

    //学生id
    public static String studentId = "";

    // user_name如果是家长端,指的是孩子名字(后台定义)
    public static String user_name = "";

    // user_avatar
    public static String user_avatar = "";

    public static String avatar_color = "";


    // birthday
    public static String birthday = "";

    public static String className = "";

    public static String school_name = "";

    //老师 or user_type 1:普通家长 2:爸爸 3:妈妈

    //管理员 4：管理员 5：爸爸 6：妈妈
    public static String user_type = "";

    // gender
    public static String gender = "";

    // status
    public static String status = "1"; // 默认为正常

    // grade
    public static String grade = "0";

    // enrolment_year
    public static String enrolment_year = "2014";

    // client_role - 登录角色 0 - 老师, 1 - 家长, 2- 园长, 3 - 校长
    public static String client_role;

    // 老师登录
    public static final String CLIENT_ROLE_FOR_TEACHER = "0";
    // 家长登录
    public static final String CLIENT_ROLE_FOR_PARENT = "1";
    // 园长登录
    public static final String CLIENT_ROLE_FOR_PRINCIPAL = "2";
    // 校长登录
    public static final String CLIENT_ROLE_FOR_STUDENT = "3";

    public static Context context;

    public static String token = "YOUR_TOKEN";

    /**
     * status, grade and enrolment_year go back to "1", "0" and "2014", the same as their
     * initializers, rather than to empty strings.
     */
    public static void reset() {
        userId = "";
        parentId = "";
        schoolId = "";
        classId = "";
        studentId = "";
        user_name = "";
        user_avatar = "";
        avatar_color = "";
        birthday = "";
        className = "";
        school_name = "";
        user_type = "";
        gender = "";
        status = "1"; // 默认为正常
        grade = "0";
        enrolment_year = "2014";
    }

}
