/*
 * Builds the web URLs and query strings the app opens, and sets the active parent/student or
 * teacher/class state those URLs read. The setters reset GlobalConstants, then copy fields from
 * the chosen StudentEntity or ClassEntity and the auth entity into GlobalConstants, ParentConstant
 * and TeacherConstant. The builders concatenate those static fields onto EnvUrlConstants
 * endpoints, so a parent setter must run before any builder that dereferences
 * ParentConstant.currentActiveParent, and a teacher setter before any that reads TeacherConstant.
 * getParamConnector picks ? or & so parameters can join an endpoint that may already carry a
 * query.
 */
package com.app.cmandroid.commondata.constant;

import android.os.Build;
import android.text.TextUtils;

import com.app.cmandroid.commondata.ParentConstant;
import com.app.cmandroid.commondata.TeacherConstant;
import com.app.cmandroid.commondata.responseentity.AuthParentEntity;
import com.app.cmandroid.commondata.responseentity.AuthTeacherEntity;
import com.app.cmandroid.commondata.responseentity.ClassEntity;
import com.app.cmandroid.commondata.responseentity.StudentEntity;
import com.app.cmandroid.commondata.utils.DateLayerUtil;
import com.app.cmandroid.commondata.utils.SharedPreferenceUtil;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;

import java.security.NoSuchAlgorithmException;

/**
 * 网址信息, 依赖当前选中家长和学生信息
 */
public class UrlConstants {
    /**
     * 分享类型, 默认设置为 classmoment
     */
    public static String SHARE_TYPE = "classmoment";


    /**
     * 取得拼接参数字符 ? or &
     *
     * @param url
     * @return
     */
    public static String getParamConnector(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            return "&";
        }

        return "?";

    }

    /**
     * 统计汇总地址
     *
     * @return
     */
    public static String getStatisticsEndPoint() {

        String parameter = "access_token=" + GlobalConstants.access_token +
                "&current_user_id=" + GlobalConstants.current_user_id +
                "&user_id=" + GlobalConstants.userId +
                "&school_id=" + GlobalConstants.schoolId +
                "&android_version=" + Build.VERSION.SDK_INT;

        return EnvUrlConstants.SCHOOL_STATICS_ENDPOINT + getParamConnector(EnvUrlConstants.SCHOOL_STATICS_ENDPOINT) + parameter;

    }

    public static String getCollegeParams() {
        // The string starts with ? itself, so the caller must append it to a base that has no
        // query. It reads principalEntity.phone directly, so principalEntity must already be set
        // or this throws NullPointerException.
        String parameter = "?user_name=" + GlobalConstants.user_name +
                "&user_avatar=" + GlobalConstants.user_avatar +
                "&phone=" + GlobalConstants.principalEntity.phone +
                "&android_version=" + Build.VERSION.SDK_INT;

        return parameter;

    }

    /**
     * 亲宝秀分享:type - moment
     *
     * @param momentId
     * @param type
     * @param class_id
     * @return
     */
    public static String getMomentShareEndpoint(String momentId, String type, String class_id) {

        // In this three-argument form the caller supplies the class id instead of
        // GlobalConstants.classId. student_name carries user_name, which holds the child's name
        // after a parent selection and the teacher's name after a teacher selection.
        String parameter =

                "access_token=" + GlobalConstants.access_token +
                        "&current_user_id=" + GlobalConstants.current_user_id +
                        "&user_id=" + GlobalConstants.userId +
                        "&school_id=" + GlobalConstants.schoolId +
                        "&school_name=" + GlobalConstants.school_name +
                        "&class_id=" + class_id +
                        "&moment_id=" + momentId +

                        "&type=" + type +
                        "&student_name=" + GlobalConstants.user_name +
                        "&android_version=" + Build.VERSION.SDK_INT;

        return EnvUrlConstants.SHARE_ENDPOINT + getParamConnector(EnvUrlConstants.SHARE_ENDPOINT) + parameter;

    }

    /**
     * 获取alert介绍,功能介绍地址
     *
     * @return
     */
    public static String getIntroductionEndpoint() {
        // trim drops surrounding whitespace from the configured base before the page name is
        // added; no connector is needed because no query follows.
        return EnvUrlConstants.FUNCTION_INTRODUCTION_ENDPOINT.trim() + "/kindergarten.html";
    }

    /**
     *
     * @param time 时间戳
     * @return
     * @throws NoSuchAlgorithmException
     */
    public static String generateSecretKeyToken(String time) throws NoSuchAlgorithmException {
        // Joins a fixed path, the caller's timestamp and a fixed key in that order, then hashes
        // the whole string. The same time gives the same token, and reordering the parts changes
        // the hash. NoSuchAlgorithmException is passed on to the caller.
        String str = "/sb/authentication/des_secret_key" + time + "YOUR_SECRET_KEY";
        return DateLayerUtil.md5(str);
    }


    /**
     * 爱心分,包括加爱心,减爱心
     *
     * @param itemId
     * @return
     */
    public static String getLovePointsUrl(String itemId) {
        // itemId is sent as _id; the query carries only token, current user and item, with no
        // school or class.
        String parameter =

                "access_token=" + GlobalConstants.access_token +
                        "&current_user_id=" + GlobalConstants.current_user_id +
                        "&_id=" + itemId +
                        "&android_version=" + Build.VERSION.SDK_INT;

        return EnvUrlConstants.BEHAVIOR_SCORE_ENDPOINT + getParamConnector(EnvUrlConstants.BEHAVIOR_SCORE_ENDPOINT) + parameter;
    }

    /**
     * 购买商品
     *
     * @return
     */
    public static String getPackagePaymentEndpoint() {

        // Only current_user_id is sent; no token is included.
        String parameter =

                "current_user_id=" + GlobalConstants.current_user_id;


        return EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT + getParamConnector(EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT) + parameter;

    }

    /**
     * 绑定班级
     *
     * @param relation
     * @return
     */
    public static String getJoinClassEndpoint(String relation) {
        // getParentCMSParams begins with ?, so JOIN_CLASS_ENDPOINT must have no query of its own;
        // relation is then added with &. The call needs ParentConstant.currentActiveParent to be
        // set.
        return EnvUrlConstants.JOIN_CLASS_ENDPOINT + getParentCMSParams() + "&relation=" + relation;
    }

    /**
     * 设置当前选中的家长和学生信息, studentItem 为 -1 时不选学生
     */
    public static void setParentChildActiveInfo(AuthParentEntity mAuthParentEntity, int studentItem) {
        // The active student is replaced with an empty StudentEntity and GlobalConstants is reset
        // before anything else, so nothing from a previous child survives. With studentItem -1
        // both stay in that state and only the parent fields below are written.
        ParentConstant.currentActiveStudent = new StudentEntity();
        GlobalConstants.reset();
        if (studentItem != -1) {
            // studentItem indexes getStudents(); an index outside the list throws from get before
            // any student field is written.
            StudentEntity entity = mAuthParentEntity.getStudents().get(studentItem);
            // userId and studentId both take the student's user id, so parent-side URLs send the
            // child as user_id.
            GlobalConstants.userId = entity.getUser_id();
            GlobalConstants.classId = entity.getClass_id();
            GlobalConstants.schoolId = entity.getSchool_id();
            GlobalConstants.school_name = entity.getSchool_name();
            GlobalConstants.user_name = entity.getUser_display_name();
            GlobalConstants.user_avatar = entity.getUser_avatar();
            GlobalConstants.avatar_color = entity.getAvatar_color();

            GlobalConstants.studentId = entity.getUser_id();
            GlobalConstants.birthday = entity.getBirthday();
            GlobalConstants.className = entity.getClass_name();
            GlobalConstants.gender = entity.getGender();
            GlobalConstants.status = entity.getStatus();
            GlobalConstants.grade = entity.getGrade();
            GlobalConstants.enrolment_year = entity.getEnrolment_year();

            SharedPreferenceUtil.getInstance().setActiveStudentId(entity.getUser_id());
            ParentConstant.currentActiveStudent = entity;
        }
        // These run on both branches, so the parent role and parentId are set even when no student
        // is chosen.
        GlobalConstants.isTeacher = false;
        GlobalConstants.parentId = mAuthParentEntity.getParent_id();
        ParentConstant.currentActiveParent = mAuthParentEntity;
    }

    public static void setParentChildActiveInfo(AuthParentEntity mAuthParentEntity) {
        // Always selects the first student, so the parent must have at least one.
        setParentChildActiveInfo(mAuthParentEntity, 0);
    }

    /**
     * 设置老师班级信息
     */
    public static void setTeacherClassActiveInfo(AuthTeacherEntity mAuthTeacherEntity, int classItem) {
        // Uses the same order as the parent setter: empty class and reset first. With classItem -1
        // only teacher fields are written, and classId and className stay empty.
        TeacherConstant.currentActiveClass = new ClassEntity();
        GlobalConstants.reset();

        if (classItem != -1) {
            ClassEntity entity = mAuthTeacherEntity.getClasses().get(classItem);
            setTeacherClassActiveInfo(entity, mAuthTeacherEntity);
        } else {
            setTeacherInfo(mAuthTeacherEntity);
        }

    }

    /**
     * Does not call reset, so when called on its own, fields setTeacherInfo doesn't write, such as
     * studentId, parentId, status and grade, keep their earlier values.
     */
    public static void setTeacherClassActiveInfo(ClassEntity entity, AuthTeacherEntity mAuthTeacherEntity) {
        GlobalConstants.classId = entity.getClass_id();
        GlobalConstants.className = entity.getClass_name();
        TeacherConstant.currentActiveClass = entity;

        SharedPreferenceUtil.getInstance().setActiveClassId(GlobalConstants.classId);

        setTeacherInfo(mAuthTeacherEntity);
    }

    /**
     * Overwrites userId, school and profile fields from the teacher and sets isTeacher. It leaves
     * classId and className alone, so a class set just before is kept.
     */
    public static void setTeacherInfo(AuthTeacherEntity mAuthTeacherEntity) {
        GlobalConstants.user_type = mAuthTeacherEntity.getUser_type();
        GlobalConstants.userId = mAuthTeacherEntity.getUser_id();
        GlobalConstants.schoolId = mAuthTeacherEntity.getSchool_id();
        GlobalConstants.school_name = mAuthTeacherEntity.getSchool_name();
        GlobalConstants.user_avatar = mAuthTeacherEntity.getUser_avatar();
        GlobalConstants.avatar_color = mAuthTeacherEntity.getAvatar_color();
        GlobalConstants.user_name = mAuthTeacherEntity.getUser_display_name();
        GlobalConstants.birthday = mAuthTeacherEntity.getBirthday();
        GlobalConstants.gender = mAuthTeacherEntity.getGender();
        GlobalConstants.isTeacher = true;
        TeacherConstant.currentActiveTeacher = mAuthTeacherEntity;
    }

    public static String getParentCzdaEndpoint() {


        // parentBirthday, parentPhone and parentAddress are sent as the literal text null.
        // parentName and parentGender come from ParentConstant.currentActiveParent, which must be
        // set.
        String parameter =

                "parentId=" + GlobalConstants.parentId +
                        "&outerPersonId=" + GlobalConstants.current_user_id +
                        "&parentName=" + ParentConstant.currentActiveParent.getParent_display_name() +
                        "&outerToken=" + GlobalConstants.access_token +
                        "&studentId=" + GlobalConstants.studentId +
                        "&studentName=" + GlobalConstants.user_name +
                        "&schoolId=" + GlobalConstants.schoolId +
                        "&classId=" + GlobalConstants.classId +
                        "&className=" + GlobalConstants.className +
                        "&parentBirthday=null" +
                        "&parentGender=" + ParentConstant.currentActiveParent.getGender() +
                        "&parentPhone=null" +
                        "&parentAddress=null" +
                        "&studentAvatar=" + GlobalConstants.user_avatar +
                        "&studentBirthday=" + GlobalConstants.birthday +
                        "&studentGender=" + GlobalConstants.gender +
                        "&android_version=" + Build.VERSION.SDK_INT;


        return EnvUrlConstants.PARENT_CZDA_ENDPOINT + getParamConnector(EnvUrlConstants.PARENT_CZDA_ENDPOINT) + parameter;

    }

    /**
     * 老师日志链接
     *
     * @return
     */
    public static String getTeacherCzdaEndpoint() {
        // classType reads TeacherConstant.currentActiveClass, which either teacher setter sets.
        // avatar, gender, birthday and userType read currentActiveTeacher, which only
        // setTeacherInfo sets.
        String parameter =
                "userId=" + GlobalConstants.userId +
                        "&outerPersonId=" + GlobalConstants.current_user_id +
                        "&name=" + GlobalConstants.user_name +
                        "&outerToken=" + GlobalConstants.access_token +
                        "&schoolId=" + GlobalConstants.schoolId +
                        "&classId=" + GlobalConstants.classId +
                        "&className=" + GlobalConstants.className +
                        "&classType=" + TeacherConstant.currentActiveClass.getClass_type() +
                        "&avatar=" + TeacherConstant.currentActiveTeacher.getUser_avatar() +
                        "&gender=" + TeacherConstant.currentActiveTeacher.getGender() +
                        "&birthday=" + TeacherConstant.currentActiveTeacher.getBirthday() +
                        "&userType=" + TeacherConstant.currentActiveTeacher.getUser_type() +
                        "&android_version=" + Build.VERSION.SDK_INT;
        return EnvUrlConstants.TEACHER_CZDA_ENDPOINT + getParamConnector(EnvUrlConstants.TEACHER_CZDA_ENDPOINT) + parameter;

    }

    /**
     * 家长cms链接, cms运营工具发布和功能
     *
     * @return
     */
    public static String getParentCMSEndpoint() {
        // The params start with ?, so PARENT_CMS_ENDPOINT must not already contain a query.
        return EnvUrlConstants.PARENT_CMS_ENDPOINT + getParentCMSParams();

    }

    public static String getTeacherCMSEndpoint() {
        return EnvUrlConstants.TEACHER_CMS_ENDPOINT + getTeacherCMSParams();

    }

    /**
     * type is used as the whole base URL, not as a parameter; the teacher query starting with ? is
     * appended to it.
     */
    public static String getTeacherExerciseUrl(String type) {
        return type + getTeacherCMSParams();
    }

    /**
     * exerciseUrl must have no query of its own, because the parent params start with ?.
     */
    public static String getExerciseCMSEndpoint(String exerciseUrl) {
        return exerciseUrl + getParentCMSParams();
    }


    public static String getParentCMSParams() {

        // Keys are camelCase, unlike the teacher query, and the parent's phone goes out twice, as
        // phone and parentPhone. Seven values are read from currentActiveParent, so it must be
        // set. client_role has no initializer, so it is sent as null until assigned.
        String parameter =

                "?access_token=" + GlobalConstants.access_token +
                        "&current_user_id=" + GlobalConstants.current_user_id +
                        "&client_role=" + GlobalConstants.client_role +
                        "&schoolId=" + GlobalConstants.schoolId +
                        "&schoolName=" + GlobalConstants.school_name +
                        "&classId=" + GlobalConstants.classId +
                        "&className=" + GlobalConstants.className +
                        "&studentId=" + GlobalConstants.studentId +
                        "&studentName=" + GlobalConstants.user_name +
                        "&parentId=" + GlobalConstants.parentId +
                        "&parentName=" + ParentConstant.currentActiveParent.getParent_display_name() +
                        "&phone=" + ParentConstant.currentActiveParent.getPhone() +
                        "&parentBirthday=" + ParentConstant.currentActiveParent.getBirthday() +
                        "&parentGender=" + ParentConstant.currentActiveParent.getGender() +
                        "&parentPhone=" + ParentConstant.currentActiveParent.getPhone() +
                        "&parentAddress=" + ParentConstant.currentActiveParent.getAddress() +
                        "&parentAvatar=" + ParentConstant.currentActiveParent.getAvatar() +
                        "&studentAvatar=" + GlobalConstants.user_avatar +
                        "&studentBirthday=" + GlobalConstants.birthday +
                        "&studentGender=" + GlobalConstants.gender +
                        "&cms_version=1.0" +
                        "&android_version=" + Build.VERSION.SDK_INT;

        return parameter;
    }

    public static String getTeacherCMSParams() {

        // Keys are snake_case. teacher_id is GlobalConstants.userId, which setTeacherInfo fills
        // with the teacher's id, and phone needs currentActiveTeacher to be set. noShare=1 and
        // cms_version=1.0 are fixed values.
        String urlParams =

                "?access_token=" + GlobalConstants.access_token +
                        "&current_user_id=" + GlobalConstants.current_user_id +
                        "&client_role=" + GlobalConstants.client_role +
                        "&school_id=" + GlobalConstants.schoolId +
                        "&school_name=" + GlobalConstants.school_name +
                        "&class_id=" + GlobalConstants.classId +
                        "&class_name=" + GlobalConstants.className +
                        "&phone=" + TeacherConstant.currentActiveTeacher.getPhone() +
                        "&teacher_id=" + GlobalConstants.userId +
                        "&noShare=1" +
                        "&user_name=" + GlobalConstants.user_name +
                        "&user_avatar=" + GlobalConstants.user_avatar +
                        "&user_type=" + GlobalConstants.user_type +
                        "&gender=" + GlobalConstants.gender +
                        "&birthday=" + GlobalConstants.birthday +
                        "&cms_version=1.0" +
                        "&android_version=" + Build.VERSION.SDK_INT;

        return urlParams;
    }

    /**
     * 拼接园长管理后台链接
     *
     * @return
     */
    public static String getPrincipalParams() {

        // phone comes from GlobalConstants.principalEntity, which must be set; every other value
        // comes from GlobalConstants as last written.
        String params =

                "?access_token=" + GlobalConstants.access_token +
                        "&current_user_id=" + GlobalConstants.current_user_id +
                        "&client_role=" + GlobalConstants.client_role +
                        "&school_id=" + GlobalConstants.schoolId +
                        "&school_name=" + GlobalConstants.school_name +
                        "&phone=" + GlobalConstants.principalEntity.getPhone() +
                        "&user_id=" + GlobalConstants.userId +
                        "&user_name=" + GlobalConstants.user_name +
                        "&user_avatar=" + GlobalConstants.user_avatar +
                        "&user_type=" + GlobalConstants.user_type +
                        "&gender=" + GlobalConstants.gender +
                        "&birthday=" + GlobalConstants.birthday +
                        "&android_version=" + Build.VERSION.SDK_INT;

        return params;
    }


    /**
     * 获取成长档案URL
     *
     * @return
     */
    public static String getBabyGrowUrlWithParams(String url) {

        // Sends the same fields as getParentCzdaEndpoint, but keys the user and token as
        // current_user_id and access_token instead of outerPersonId and outerToken. The query is
        // joined to the caller's url with getParamConnector, so a url that already has a query
        // gets &.
        String parameter =

                "parentId=" + GlobalConstants.parentId +
                        "&current_user_id=" + GlobalConstants.current_user_id +
                        "&parentName=" + ParentConstant.currentActiveParent.getParent_display_name() +
                        "&access_token=" + GlobalConstants.access_token +
                        "&studentId=" + GlobalConstants.studentId +
                        "&studentName=" + GlobalConstants.user_name +
                        "&schoolId=" + GlobalConstants.schoolId +
                        "&classId=" + GlobalConstants.classId +
                        "&className=" + GlobalConstants.className +
                        "&parentBirthday=null" +
                        "&parentGender=" + ParentConstant.currentActiveParent.getGender() +
                        "&parentPhone=null" +
                        "&parentAddress=null" +
                        "&studentAvatar=" + GlobalConstants.user_avatar +
                        "&studentBirthday=" + GlobalConstants.birthday +
                        "&studentGender=" + GlobalConstants.gender +
                        "&android_version=" + Build.VERSION.SDK_INT;


        return url + UrlConstants.getParamConnector(url) + parameter;
    }


    /**
     * 家长活动地址
     */
    public static String getParentActivityEndpoint() {
        // Sends the same four session values as the statistics URL, attached to the parent
        // activity endpoint.
        String parameter =

                "access_token=" + GlobalConstants.access_token +
                        "&current_user_id=" + GlobalConstants.current_user_id +
                        "&user_id=" + GlobalConstants.userId +
                        "&school_id=" + GlobalConstants.schoolId +
                        "&android_version=" + Build.VERSION.SDK_INT;

        return EnvUrlConstants.PARENT_ACTIVITY_ENDPOINT + getParamConnector(EnvUrlConstants.PARENT_ACTIVITY_ENDPOINT) + parameter;
    }


    /**
     * 获取家长帮助说明地址
     *
     * @return
     */
    public static String getParentIntroductionEndpoint() {

        return EnvUrlConstants.FUNCTION_INTRODUCTION_ENDPOINT.trim() + "/parent.html";

    }

    /**
     * 获取老师家长帮助说明地址
     *
     * @return
     */
    public static String getTeacherIntroductionEndpoint() {
        return EnvUrlConstants.FUNCTION_INTRODUCTION_ENDPOINT.trim() + "/teacher.html";
    }


    /**
     * 获取在线健康小朋友地址
     *
     * @return
     */
    public static String getHealthChildrenEndpoint() {
        // Returns the configured redirect unchanged, with no parameters. A null anywhere along the
        // chain from parentDynamicConfigEntity throws NullPointerException.
        return GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children().getStrategy().getRedirect_to();
    }

    /**
     * 园所介绍地址
     *
     * @return
     */
    public static String getSchoolIntroductionUrl() {
        String params =

                "access_token=" + GlobalConstants.access_token +
                        "&current_user_id=" + GlobalConstants.current_user_id +
                        "&school_id=" + GlobalConstants.schoolId +
                        "&android_version=" + Build.VERSION.SDK_INT;

        return EnvUrlConstants.SCHOOL_INTRODUCTION_URL + getParamConnector(EnvUrlConstants.SCHOOL_INTRODUCTION_URL) + params;
    }

    /**
     * 亲子互动分享:type -  learn or growth or album
     *
     * @param momentId
     * @param type
     * @return
     */
    public static String getMomentShareEndpoint(String momentId, String type) {

        // In this two-argument form the class comes from GlobalConstants.classId, and no
        // student_name is sent.
        String parameter =

                "access_token=" + GlobalConstants.access_token +
                        "&current_user_id=" + GlobalConstants.current_user_id +
                        "&user_id=" + GlobalConstants.userId +
                        "&school_id=" + GlobalConstants.schoolId +
                        "&class_id=" + GlobalConstants.classId +
                        "&school_name=" + GlobalConstants.school_name +
                        "&moment_id=" + momentId +

                        "&type=" + type +
                        "&android_version=" + Build.VERSION.SDK_INT;

        return EnvUrlConstants.SHARE_ENDPOINT + getParamConnector(EnvUrlConstants.SHARE_ENDPOINT) + parameter;

    }
}
