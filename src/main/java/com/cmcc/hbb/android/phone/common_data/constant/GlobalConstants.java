/*
 * Keeps the signed-in user's session, role, school, class and dynamic-config objects in public
 * static fields, which other code reads and writes directly. Only the three dynamic-config fields
 * are volatile; nothing else is synchronized. reset() sets the user, class and creation fields
 * back to their defaults. It leaves token, access_token, current_user_id, client_role, isTeacher,
 * context, the entity fields and app_customization unchanged. isGuangDongVersion checks
 * app_customization against a fixed code.
 */
package com.cmcc.hbb.android.phone.common_data.constant;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthPrincipalEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.MenuControlEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.SchoolEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.ParentsDynamicConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.principal.PrincipalDynamicConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.TeacherDynamicConfigEntity;

public class GlobalConstants {
    //当前用户ID
    public static String current_user_id = "";
    //当前用户角色, one of the CLIENT_ROLE_FOR_* codes
    public static String client_role = "";
    /**
     * Role codes are strings, so compare them with client_role using equals, not ==.
     */
    public final static String CLIENT_ROLE_FOR_TEACHER = "0";
    public final static String CLIENT_ROLE_FOR_PARENT = "1";
    public final static String CLIENT_ROLE_FOR_PRINCIPAL = "2";
    public final static String CLIENT_ROLE_FOR_STUDENT = "3";

    /**
     * isGuangDongVersion compares app_customization against this code.
     */
    public final static String GUANGDONG_APP_CUSTOMIZATION = "440000";

    /** Saved flag: the invite-family tip has not been shown yet. */
    public final static String INVITE_MY_FAMILY_MEMBER_FIRST = "invite_my_family_member_first";

    /**
     * 用户token
     **/
    public static String token = "YOUR_API_TOKEN";
    /**
     * 用户id
     **/
    public static String userId = "";
    /**
     * 学校id
     **/
    public static String schoolId = "";
    /**
     * 当前班级ID
     **/
    public static String classId = "";
    /**
     * 当前家长ID
     **/
    public static String parentId = "";
    /**
     * 用户名
     **/
    public static String user_name = "";
    /**
     * 用户头像
     **/
    public static String user_avatar = "";
    /**
     * 头像颜色
     **/
    public static String avatar_color = "";
    /**
     * 生日
     **/
    public static String birthday = "";
    /**
     * 班级名称
     **/
    public static String className = "";
    /**
     * 学校名称
     **/
    public static String school_name = "";
    /**
     * 用户类型
     **/
    public static String user_type = "";
    /**
     * 性别
     **/
    public static String gender = "";
    /**
     * 状态，默认为1
     */
    public static String status = "1";


    //创建班级相关参数-------------start-------------------
    /**
     * 创建班级所在年级，默认是0
     **/
    public static String grade = "0";
    /**
     * 创建班级入学年份，默认是2014年
     **/
    public static String enrolment_year = "2014";
    /**
     * 学生ID
     **/
    public static String studentId = "";
    /**
     * 用户所在省份代码
     **/
    public static String province = "";

    /**
     * reset() does not clear this flag, so it must be updated separately when the session changes.
     */
    public static boolean isTeacher = false;

    //创建班级相关参数-------------end-------------------

    /**
     * 上下文
     **/
    public static Context context;
    public static SchoolEntity entity;
    /**
     * 进入首页时，各个功能权限
     */
    public static MenuControlEntity menuControlEntity = null;
    /**
     * This is a separate field from token, and reset() clears neither of them.
     */
    public static String access_token = "";
    public static AuthPrincipalEntity principalEntity;
    /**
     * volatile makes a newly assigned config object visible to other threads, but a
     * check-then-assign on these fields is still not atomic.
     */
    public volatile static ParentsDynamicConfigEntity parentDynamicConfigEntity;
    public volatile static TeacherDynamicConfigEntity teacherDynamicConfigEntity;
    public volatile static PrincipalDynamicConfigEntity principalDynamicConfigEntity;



    /**
     *
     * 指定广东版本
     */
    public static String app_customization = "";
    /**
     * status, grade and enrolment_year go back to their declared defaults ("1", "0", "2014"), not
     * to empty, so emptiness checks on them after reset still see values.
     */
    public static void  reset() {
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
        status = "1";
        grade = "0";
        enrolment_year = "2014";
        province = "";
    }

    /**
     *
     * @return 是否广东版本
     */
    public static boolean isGuangDongVersion() {
        // Calling equals on the constant keeps this null-safe: if app_customization is null, the
        // method returns false.
        return GUANGDONG_APP_CUSTOMIZATION.equals(app_customization);
    }
}
