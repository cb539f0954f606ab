/*
 * Builds the query strings and full URLs that the app's web pages are opened with, and records
 * which child, class or teacher is currently active. The setters (setParentChildActiveInfo,
 * setTeacherClassActiveInfo, setTeacherInfo) copy the chosen student, class or teacher into static
 * fields of GlobalConstants, ParentConstant and TeacherConstant. The URL and map builders later
 * read those same static fields, so the matching setter has to run before a role's builder is
 * called. Most builders collect parameters with an Android Uri.Builder on an empty uri, whose text
 * begins with "?", and then either keep that prefix or drop it and join with getParamConnector. A
 * few build plain concatenated strings, which are not percent-encoded, and the three map methods
 * return similar values for callers that attach them themselves.
 */
package com.cmcc.hbb.android.phone.common_data.constant;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.SchoolEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 业务H5页面url地址拼接集合
 */
public class UrlConstants {

    /**
     * Public and not final, so any code can reassign it and every later reader sees the new value;
     * it holds "classmoment" when the class loads.
     */
    public static String SHARE_TYPE = "classmoment";//班级说说

    /** ARouter path of the search screen. */
    public static final String MAIN_SEARCH = "/main/search";

    /** Client type of getRedirectUrl: the parents' app. */
    public static final int H5_CLIENT_TYPE_PARENTS = 1;

    /**
     * The url of an H5 page opened from the app: with withUserParams 1 it carries the signed-in
     * parent's parameters (buildUrlWithParentParams), else the teacher's; otherwise it is unchanged.
     */
    public static String getRedirectUrl(String url, int clientType, int withUserParams) {
        // Only exactly 1 adds parameters; 0, 2 or any other value returns url as given, including
        // null or an empty string.
        if (withUserParams != 1) {
            return url;
        }
        // Any clientType other than H5_CLIENT_TYPE_PARENTS, for example 0 or 2, takes the teacher
        // branch, which dereferences TeacherConstant.currentActiveClass and currentActiveTeacher;
        // both builders return "" for an empty url.
        return clientType == H5_CLIENT_TYPE_PARENTS ? buildUrlWithParentParams(url) : buildUrlWithTeacherParams(url);
    }

    /**
     * 获取URL参数分隔符
     *
     * @param url URL地址
     * @return 应该使用"?"还是"&"
     */
    public static String getParamConnector(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("?")) {
            return "?";
        }

        return "&";
    }

    /**
     * 将参数追加在URL上
     *
     * @param url    业务URL
     * @param params URL参数
     * @return 拼接了参数的URL
     */
    public static String appendParamWithUrl(String url, String params) {
        // A null or empty url yields "" rather than null, so callers always get a non-null string
        // back.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // Empty params return url unchanged, so no dangling "?" or "&" is added; ("h/p", "") gives
        // "h/p", while ("h/p", "a=1") gives "h/p?a=1" and ("h/p?x=2", "a=1") gives "h/p?x=2&a=1".
        if (TextUtils.isEmpty(params)) {
            return url;
        }

        return url + getParamConnector(url) + params;
    }

    /**
     * 园区统计url
     *
     * @return url
     */
    public static String getStatisticsEndPoint() {
        // Values are joined raw, without percent-encoding, and a null field appears as the text
        // "null" through Java string concatenation; a value containing '&' or '=' is not escaped
        // and so changes how the query splits.
        String util = "access_token=" + GlobalConstants.access_token
                + "&current_user_id=" + GlobalConstants.current_user_id
                + "&user_id=" + GlobalConstants.userId
                + "&school_id=" + GlobalConstants.schoolId
                + "&app_customization=" + GlobalConstants.app_customization
                + "&android_version=" + Build.VERSION.SDK_INT;

        // The connector keeps an endpoint that already has a query well formed: "…/s?x=1" becomes
        // "…/s?x=1&access_token=…", while "…/s" becomes "…/s?access_token=…".
        return EnvUrlConstants.SCHOOL_STATICS_ENDPOINT
                + getParamConnector(EnvUrlConstants.SCHOOL_STATICS_ENDPOINT)
                + util;
    }

    /**
     * 获取学院需要的参数
     */
    public static String getCollegeParams() {
        // Always starts with "?", whatever url it is appended to, and reads the phone field of
        // principalEntity directly, so principalEntity must be non-null when this runs; values are
        // concatenated without encoding.
        return "?user_name=" + GlobalConstants.user_name
                + "&user_avatar=" + GlobalConstants.user_avatar
                + "&phone=" + GlobalConstants.principalEntity.phone
                + "&app_customization=" + GlobalConstants.app_customization
                + "&android_version=" + Build.VERSION.SDK_INT;
    }

    /**
     * 班级圈　与　说说圈的share url 通用
     *
     * @param momentId 班级圈id 班级说说id
     * @param type     1　班级圈　2　说说圈
     * @param classId  班级id
     */
    public static String getMomentShareEndpoint(String momentId, String type, String classId) {
        // With no share endpoint configured the method returns "" before any shared field is read.
        if (TextUtils.isEmpty(EnvUrlConstants.SHARE_ENDPOINT)) {
            return "";
        }
        // Uri.parse("") gives an empty uri; after the appendQueryParameter calls its text is
        // "?k1=v1&k2=v2…" with keys and values percent-encoded, which is why the result is later
        // cut with substring(1).
        Uri.Builder builder = Uri.parse("").buildUpon();
        // class_id comes from the argument here, unlike the two-argument overload; student_name is
        // GlobalConstants.user_name, which the parent setter fills with the child's display name
        // and setTeacherInfo with the teacher's own.
        builder.appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("user_id", GlobalConstants.userId)
                .appendQueryParameter("school_id", GlobalConstants.schoolId)
                .appendQueryParameter("school_name", GlobalConstants.school_name)
                .appendQueryParameter("class_id", classId)
                .appendQueryParameter("moment_id", momentId)
                .appendQueryParameter("type", type)
                .appendQueryParameter("student_name",GlobalConstants.user_name)
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT);

        // substring(1) removes the builder's leading "?" and getParamConnector supplies "?" or "&"
        // instead, so endpoint "…/share" gives "…/share?access_token=…" and "…/share?a=1" gives
        // "…/share?a=1&access_token=…".
        return EnvUrlConstants.SHARE_ENDPOINT + getParamConnector(EnvUrlConstants.SHARE_ENDPOINT) + builder.build().toString().substring(1);
    }


    /**
     * 获取功能介绍信息
     *
     */
    public static String getIntroductionEndpoint() {
        // trim() strips whitespace around the configured base before the page name is added; the
        // result is the base plus "/kindergarten.html", with no user parameters.
        return EnvUrlConstants.FUNCTION_INTRODUCTION_ENDPOINT.trim() + "/kindergarten.html";
    }


    /**
     * 生成加密token
     *
     * @param salt salt
     * @return token
     */
    public static String generateSecretKeyToken(String salt) throws NoSuchAlgorithmException {
        // The hashed text is the fixed path, then salt, then a fixed suffix, in that order;
        // changing the order or any piece changes the resulting token.
        StringBuilder md5sb = new StringBuilder();
        md5sb.append("/sb/authentication/des_secret_key")
                .append(salt)
                .append("YOUR_SECRET_KEY_SALT");
        // The digest is computed by DateLayerUtil.md5 over the joined string; nothing is cached,
        // so every call hashes again.
        return DateLayerUtil.md5(md5sb.toString());
    }

    /**
     * Builds the behavior score page url for one record: _id is passed in and placed raw in the
     * query with the token, current user, customization and SDK level, so like the other
     * concatenated builders nothing is encoded.
     */
    public static String getLovePointsUrl(String _id) {
        String util = "access_token=" + GlobalConstants.access_token
                + "&current_user_id=" + GlobalConstants.current_user_id
                + "&_id=" + _id
                + "&app_customization=" + GlobalConstants.app_customization
                + "&android_version=" + Build.VERSION.SDK_INT;
        return EnvUrlConstants.BEHAVIOR_SCORE_ENDPOINT
                + getParamConnector(EnvUrlConstants.BEHAVIOR_SCORE_ENDPOINT)
                + util;
    }

    /**
     * Only current_user_id is appended; "…/pay" becomes "…/pay?current_user_id=…" and "…/pay?a=1"
     * becomes "…/pay?a=1&current_user_id=…".
     */
    public static String getPackagePaymentEndpoint() {
        String util = "current_user_id=" + GlobalConstants.current_user_id;
        return EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT
                + getParamConnector(EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT)
                + util;
    }

    /**
     * getParentCMSParams already begins with "?", so the result is JOIN_CLASS_ENDPOINT +
     * "?access_token=…" + "&relation=" + relation, with relation added last and not encoded.
     */
    public static String getJoinClassEndpoint(String relation) {
        return EnvUrlConstants.JOIN_CLASS_ENDPOINT + getParentCMSParams() + "&relation=" + relation;
    }

    /**
     * 家长
     * 设置学生、家长信息
     *
     * @param activeParent
     * @param position
     */
    public static void setParentChildActiveInfo(AuthParentEntity activeParent, int position) {
        // Replaced with a blank StudentEntity first, so with position -1 later readers of
        // ParentConstant.currentActiveStudent (province and city in the URL builders) get an empty
        // entity rather than the previously active child.
        ParentConstant.currentActiveStudent = new StudentEntity();
        // GlobalConstants.reset() runs before the copies below, so whatever it changes is
        // overwritten by the chosen child's values and not the other way round.
        GlobalConstants.reset();
        // -1 means no child is chosen: only the parent fields after this block are set and the
        // student fields stay as reset left them; any other value must be a valid index into
        // getStudents(), or List.get throws IndexOutOfBoundsException.
        if (position != -1) {
            // position indexes the parent's student list, so 0 picks the first child and 1 the
            // second.
            StudentEntity currentActiveStudent = activeParent.getStudents().get(position);
            // For a parent session the shared user fields describe the child, not the parent:
            // userId is the child's user id and the parent is kept apart in parentId.
            GlobalConstants.userId = currentActiveStudent.getUser_id();
            GlobalConstants.classId = currentActiveStudent.getClass_id();
            GlobalConstants.schoolId = currentActiveStudent.getSchool_id();
            GlobalConstants.school_name = currentActiveStudent.getSchool_name();
            GlobalConstants.user_name = currentActiveStudent.getUser_display_name();
            GlobalConstants.user_avatar = currentActiveStudent.getUser_avatar();
            GlobalConstants.avatar_color = currentActiveStudent.getAvatar_color();

            //兼容其他端统一用userId
            GlobalConstants.studentId = currentActiveStudent.getUser_id();
            GlobalConstants.birthday = currentActiveStudent.getBirthday();
            GlobalConstants.className = currentActiveStudent.getClass_name();
            GlobalConstants.gender = currentActiveStudent.getGender();
            GlobalConstants.status = currentActiveStudent.getStatus();

            //教育局需要上传宝贝的年级
            GlobalConstants.grade = currentActiveStudent.getGrade();
            GlobalConstants.enrolment_year = currentActiveStudent.getEnrolment_year();
            GlobalConstants.province = currentActiveStudent.getProvince();
            // Persists the child's user id through SharedPreferenceUtil; this only happens when a
            // child is chosen, so position -1 leaves the stored id untouched.
            SharedPreferenceUtil.getInstance().setActiveStudentId(currentActiveStudent.getUser_id());
            // Swaps the blank entity set at the start for the chosen child, so the URL builders
            // read this child's province and city.
            ParentConstant.currentActiveStudent = currentActiveStudent;
        }

        // Set outside the branch, so even with no child the session is marked as a parent and
        // parentId and currentActiveParent point at this parent; activeParent must therefore be
        // non-null whatever position is.
        GlobalConstants.isTeacher = false;
        GlobalConstants.parentId = activeParent.getParent_id();
        ParentConstant.currentActiveParent = activeParent;
    }

    /**
     * 家长
     *
     * @param activeParent
     */
    public static void setParentChildActiveInfo(AuthParentEntity activeParent) {
        // Always passes index 0, the first child, so the parent needs a non-null student list with
        // at least one entry or get(0) throws IndexOutOfBoundsException.
        setParentChildActiveInfo(activeParent, 0);
    }

    /**
     * 老师
     * 设置班级信息
     *
     * @param activeTeacher
     * @param position
     */
    public static void setTeacherClassActiveInfo(AuthTeacherEntity activeTeacher, int position) {
        // A blank ClassEntity goes in first, so with position -1 the builders that call
        // TeacherConstant.currentActiveClass.getClass_type() read an empty class rather than the
        // previous one.
        TeacherConstant.currentActiveClass = new ClassEntity();
        // Runs before both branches, so only the class and teacher values copied next are taken
        // from this teacher.
        GlobalConstants.reset();
        // -1 means a teacher with no active class: only the teacher profile is copied, classId and
        // className stay as reset left them, and no class id is persisted.
        if (position != -1) {
            // Any other position must index getClasses(); an out-of-range value throws from
            // List.get.
            ClassEntity currentActiveClass = activeTeacher.getClasses().get(position);
            setTeacherClassActiveInfo(currentActiveClass, activeTeacher);
        } else {
            setTeacherInfo(activeTeacher);
        }
    }

    /**
     * 老师
     * 设置班级信息
     *
     * @param currentActiveClass
     * @param activeTeacher
     */
    public static void setTeacherClassActiveInfo(ClassEntity currentActiveClass, AuthTeacherEntity activeTeacher) {
        // This overload does not reset anything itself; called directly, shared fields not set
        // here or in setTeacherInfo keep their earlier values, so the position overload is the
        // path that starts from reset state.
        GlobalConstants.classId = currentActiveClass.getClass_id();
        GlobalConstants.className = currentActiveClass.getClass_name();
        TeacherConstant.currentActiveClass = currentActiveClass;
        // Persists the class id just copied into GlobalConstants.classId, so it has to follow that
        // assignment.
        SharedPreferenceUtil.getInstance().setActiveClassId(GlobalConstants.classId);
        // setTeacherInfo writes no class field, so the class set above survives the teacher copy.
        setTeacherInfo(activeTeacher);
    }

    /**
     * 老师
     * 设置老师信息
     *
     * @param activeTeacher
     */
    public static void setTeacherInfo(AuthTeacherEntity activeTeacher) {
        // Copies the teacher's own profile into the same shared fields that a parent session fills
        // with the child's data (userId, user_name, user_avatar, birthday, gender); the isTeacher
        // flag below marks which role they belong to.
        GlobalConstants.user_type = activeTeacher.getUser_type();
        GlobalConstants.userId = activeTeacher.getUser_id();
        GlobalConstants.schoolId = activeTeacher.getSchool_id();
        GlobalConstants.school_name = activeTeacher.getSchool_name();
        GlobalConstants.user_avatar = activeTeacher.getUser_avatar();
        GlobalConstants.avatar_color = activeTeacher.getAvatar_color();
        GlobalConstants.user_name = activeTeacher.getUser_display_name();
        GlobalConstants.birthday = activeTeacher.getBirthday();
        GlobalConstants.gender = activeTeacher.getGender();
        // isTeacher is set here rather than in the class setters, so every teacher path, including
        // position -1, ends with it true.
        GlobalConstants.isTeacher = true;
        TeacherConstant.currentActiveTeacher = activeTeacher;
    }

    /**
     * 家长模块 成长档案，成长相册，营养菜谱，成长评估 url
     *
     * @return url
     */
    public static String getParentCzdaEndpoint() {
        // With no endpoint configured the method returns "" before any entity is dereferenced.
        if (TextUtils.isEmpty(EnvUrlConstants.PARENT_CZDA_ENDPOINT)) {
            return "";
        }
        Uri.Builder builder = Uri.parse("").buildUpon();
        // outerToken and outerPersonId carry the access token and current user id;
        // currentActiveParent and currentActiveStudent are dereferenced without null checks, so
        // setParentChildActiveInfo must have run first, and phone and parentPhone both hold the
        // parent's phone.
        builder.appendQueryParameter("outerToken", GlobalConstants.access_token)
                .appendQueryParameter("outerPersonId", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("schoolId", GlobalConstants.schoolId)
                .appendQueryParameter("schoolName", GlobalConstants.school_name)
                .appendQueryParameter("classId", GlobalConstants.classId)
                .appendQueryParameter("className", GlobalConstants.className)
                .appendQueryParameter("studentId", GlobalConstants.studentId)
                .appendQueryParameter("studentName", GlobalConstants.user_name)
                .appendQueryParameter("parentId", GlobalConstants.parentId)
                .appendQueryParameter("parentName", ParentConstant.currentActiveParent.getParent_display_name())
                .appendQueryParameter("phone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parentBirthday", ParentConstant.currentActiveParent.getBirthday())
                .appendQueryParameter("parentGender", ParentConstant.currentActiveParent.getGender())
                .appendQueryParameter("parentPhone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parentAddress", ParentConstant.currentActiveParent.getAddress())
                .appendQueryParameter("parentAvatar", ParentConstant.currentActiveParent.getAvatar())
                .appendQueryParameter("studentAvatar", GlobalConstants.user_avatar)
                .appendQueryParameter("studentBirthday", GlobalConstants.birthday)
                .appendQueryParameter("studentGender", GlobalConstants.gender)
                .appendQueryParameter("province", ParentConstant.currentActiveStudent.getProvince())
                .appendQueryParameter("city", ParentConstant.currentActiveStudent.getCity())
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT);

        // Same joining as the other builders: the builder's "?" is dropped and the endpoint's
        // connector is used, e.g. "…/czda" becomes "…/czda?outerToken=…".
        return EnvUrlConstants.PARENT_CZDA_ENDPOINT + getParamConnector(EnvUrlConstants.PARENT_CZDA_ENDPOINT) + builder.build().toString().substring(1);
    }

    /**
     * 老师模块 成长档案 url
     *
     * @return url
     */
    public static String getTeacherCzdaEndpoint() {
        // Same empty-endpoint shortcut as the parent variant: "" and no shared field read.
        if (TextUtils.isEmpty(EnvUrlConstants.TEACHER_CZDA_ENDPOINT)) {
            return "";
        }
        Uri.Builder builder = Uri.parse("").buildUpon();
        // Needs TeacherConstant.currentActiveClass and currentActiveTeacher non-null, as the
        // teacher setters leave them; teacherId and userId both carry GlobalConstants.userId, and
        // user_type and userType both carry the user type, so the page receives both spellings.
        builder.appendQueryParameter("outerToken", GlobalConstants.access_token)
                .appendQueryParameter("outerPersonId", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("schoolId", GlobalConstants.schoolId)
                .appendQueryParameter("schoolName", GlobalConstants.school_name)
                .appendQueryParameter("classId", GlobalConstants.classId)
                .appendQueryParameter("className", GlobalConstants.className)
                .appendQueryParameter("classType", TeacherConstant.currentActiveClass.getClass_type())
                .appendQueryParameter("phone", TeacherConstant.currentActiveTeacher.getPhone())
                .appendQueryParameter("teacherId", GlobalConstants.userId)
                .appendQueryParameter("userId", GlobalConstants.userId)
                .appendQueryParameter("name", GlobalConstants.user_name)
                .appendQueryParameter("avatar", GlobalConstants.user_avatar)
                .appendQueryParameter("user_type", GlobalConstants.user_type)
                .appendQueryParameter("gender", GlobalConstants.gender)
                .appendQueryParameter("birthday", GlobalConstants.birthday)
                .appendQueryParameter("userType", GlobalConstants.user_type)
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT);


        return EnvUrlConstants.TEACHER_CZDA_ENDPOINT + getParamConnector(EnvUrlConstants.TEACHER_CZDA_ENDPOINT) + builder.build().toString().substring(1);
    }


    /**
     * 家长
     *
     * @return url
     */
    public static String getParentCMSEndpoint() {
        // getParentCMSParams returns text beginning with "?", so the result is PARENT_CMS_ENDPOINT
        // followed directly by "?access_token=…"; no connector check is made here.
        return EnvUrlConstants.PARENT_CMS_ENDPOINT + getParentCMSParams();
    }

    /**
     * 老师
     *
     * @return url
     */
    public static String getTeacherCMSEndpoint() {
        // Same shape as the parent version, with the teacher parameters: snake_case keys,
        // noShare=1 and cms_version=1.0.
        return EnvUrlConstants.TEACHER_CMS_ENDPOINT + getTeacherCMSParams();
    }

    /**
     * The teacher parameters, starting with "?", are appended directly to exerciseUrl.
     */
    public static String getTeacherExerciseUrl(String exerciseUrl) {
        return exerciseUrl + getTeacherCMSParams();
    }


    /**
     * The parent parameters, starting with "?", are appended directly to exerciseUrl.
     */
    public static String getExerciseCMSEndpoint(String exerciseUrl) {
        return exerciseUrl + getParentCMSParams();
    }


    public static String getParentSignUrl(String endPoint) {
        // Unlike the CMS endpoints this drops the leading "?" and uses the connector, so
        // "…/sign?a=1" becomes "…/sign?a=1&access_token=…" and "…/sign" becomes
        // "…/sign?access_token=…".
        return endPoint + getParamConnector(endPoint) + getParentCMSParams().substring(1);
    }

    public static String buildUrlWithPrincipalParams(String url, SchoolEntity schoolEntity, ClassEntity classEntity) {
        // An empty url gives "" and no shared field is read.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        Uri.Builder builder = Uri.parse("").buildUpon();
        // phone is read from GlobalConstants.principalEntity without a null check, so a principal
        // must be set; getPrincipalParamMap, by contrast, checks it.
        builder.appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("user_id", GlobalConstants.userId)
                .appendQueryParameter("user_display_name", GlobalConstants.user_name)
                .appendQueryParameter("user_avatar", GlobalConstants.user_avatar)
                .appendQueryParameter("avatar_color", GlobalConstants.avatar_color)
                .appendQueryParameter("user_type", GlobalConstants.user_type)
                .appendQueryParameter("gender", GlobalConstants.gender)
                .appendQueryParameter("phone", GlobalConstants.principalEntity.getPhone())
                .appendQueryParameter("birthday", GlobalConstants.birthday)
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT);

        // School and class keys are added only for non-null entities: (url, school, null) adds
        // school_id, school_name and is_group but no class keys, and (url, null, null) adds
        // neither group.
        if (schoolEntity != null) {
            builder.appendQueryParameter("school_id", schoolEntity.getSchool_id())
                    .appendQueryParameter("school_name", schoolEntity.getSchool_name())
                    .appendQueryParameter("is_group", schoolEntity.getIs_group() + "");
        }

        // class_type, like is_group, is turned into text by concatenation with "".
        if (classEntity != null) {
            builder.appendQueryParameter("class_id", classEntity.getClass_id())
                    .appendQueryParameter("class_name", classEntity.getClass_name())
                    .appendQueryParameter("class_type", classEntity.getClass_type() + "");
        }

        // The principal parameters follow the url's own connector, so a url with an existing query
        // keeps it and gets "&".
        return url + getParamConnector(url) + builder.build().toString().substring(1);
    }

    /**
     * 家长
     * 拼接Url后面的参数
     *
     * @param url endpoint
     * @return complete url
     */
    public static String buildUrlWithParentParams(String url) {
        // An empty url gives "" and neither parent entity is dereferenced.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder builder = Uri.parse("").buildUpon();
        // Snake_case keys for the values getParentCMSParams sends in camelCase, without
        // cms_version; phone and parent_phone both hold the parent's phone, and the student_*
        // values come from the fields the parent setter fills with the chosen child.
        builder.appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("school_id", GlobalConstants.schoolId)
                .appendQueryParameter("school_name", GlobalConstants.school_name)
                .appendQueryParameter("class_id", GlobalConstants.classId)
                .appendQueryParameter("class_name", GlobalConstants.className)
                .appendQueryParameter("student_id", GlobalConstants.studentId)
                .appendQueryParameter("student_name", GlobalConstants.user_name)
                .appendQueryParameter("parent_id", GlobalConstants.parentId)
                .appendQueryParameter("parent_name", ParentConstant.currentActiveParent.getParent_display_name())
                .appendQueryParameter("phone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parent_birthday", ParentConstant.currentActiveParent.getBirthday())
                .appendQueryParameter("parent_gender", ParentConstant.currentActiveParent.getGender())
                .appendQueryParameter("parent_phone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parent_address", ParentConstant.currentActiveParent.getAddress())
                .appendQueryParameter("parent_avatar", ParentConstant.currentActiveParent.getAvatar())
                .appendQueryParameter("student_avatar", GlobalConstants.user_avatar)
                .appendQueryParameter("student_birthday", GlobalConstants.birthday)
                .appendQueryParameter("student_gender", GlobalConstants.gender)
                .appendQueryParameter("province", ParentConstant.currentActiveStudent.getProvince())
                .appendQueryParameter("city", ParentConstant.currentActiveStudent.getCity())
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT);

        // "…/page?x=1" becomes "…/page?x=1&access_token=…&…&android_version=N", N being the device
        // SDK level.
        return url + getParamConnector(url) + builder.build().toString().substring(1);
    }

    /**
     * 家长
     * 拼接Url后面的参数
     *
     * @param url endpoint
     * @return complete url
     */
    public static String buildUrlWithParentParams_no_underline(String url) {
        // An empty url gives "" before any parameter is read.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder builder = Uri.parse("").buildUpon();
        // Same keys, values and order as getParentCMSParams, but the "?" is dropped and the url's
        // connector is used, so urls that already carry a query get "&".
        builder.appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("schoolId", GlobalConstants.schoolId)
                .appendQueryParameter("schoolName", GlobalConstants.school_name)
                .appendQueryParameter("classId", GlobalConstants.classId)
                .appendQueryParameter("className", GlobalConstants.className)
                .appendQueryParameter("studentId", GlobalConstants.studentId)
                .appendQueryParameter("studentName", GlobalConstants.user_name)
                .appendQueryParameter("parentId", GlobalConstants.parentId)
                .appendQueryParameter("parentName", ParentConstant.currentActiveParent.getParent_display_name())
                .appendQueryParameter("phone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parentBirthday", ParentConstant.currentActiveParent.getBirthday())
                .appendQueryParameter("parentGender", ParentConstant.currentActiveParent.getGender())
                .appendQueryParameter("parentPhone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parentAddress", ParentConstant.currentActiveParent.getAddress())
                .appendQueryParameter("parentAvatar", ParentConstant.currentActiveParent.getAvatar())
                .appendQueryParameter("studentAvatar", GlobalConstants.user_avatar)
                .appendQueryParameter("studentBirthday", GlobalConstants.birthday)
                .appendQueryParameter("studentGender", GlobalConstants.gender)
                .appendQueryParameter("cms_version", "1.0")
                .appendQueryParameter("province", ParentConstant.currentActiveStudent.getProvince())
                .appendQueryParameter("city", ParentConstant.currentActiveStudent.getCity())
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT);

        // The result is the url, its connector, then the camelCase parent query without the
        // builder's leading "?".
        return url + getParamConnector(url) + builder.build().toString().substring(1);
    }

    /**
     * Teacher counterpart of buildUrlWithParentParams, used by getRedirectUrl for non-parent
     * clients; it reads class type and phone from TeacherConstant without null checks, and after
     * position -1 the class type comes from the blank ClassEntity.
     */
    public static String buildUrlWithTeacherParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder builder = Uri.parse("").buildUpon();
        // Compared with getTeacherCMSParams this adds class_type and joins with the url's
        // connector instead of keeping the "?" prefix.
        builder.appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("school_id", GlobalConstants.schoolId)
                .appendQueryParameter("school_name", GlobalConstants.school_name)
                .appendQueryParameter("class_id", GlobalConstants.classId)
                .appendQueryParameter("class_name", GlobalConstants.className)
                .appendQueryParameter("class_type", TeacherConstant.currentActiveClass.getClass_type())
                .appendQueryParameter("phone", TeacherConstant.currentActiveTeacher.getPhone())
                .appendQueryParameter("teacher_id", GlobalConstants.userId)
                .appendQueryParameter("user_id", GlobalConstants.userId)
                .appendQueryParameter("noShare", "1") //Flag,and value 1 means should not share this moment
                .appendQueryParameter("user_name", GlobalConstants.user_name)
                .appendQueryParameter("user_avatar", GlobalConstants.user_avatar)
                .appendQueryParameter("user_type", GlobalConstants.user_type)
                .appendQueryParameter("gender", GlobalConstants.gender)
                .appendQueryParameter("birthday", GlobalConstants.birthday)
                .appendQueryParameter("cms_version", "1.0")
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT);
        // Joined the same way as the parent builder: drop the builder's "?", then url plus
        // connector plus query.
        return url + getParamConnector(url) + builder.build().toString().substring(1);
    }

    /**
     * 家长
     *
     * @return url params
     */
    public static String getParentCMSParams() {
        // The result keeps the "?" prefix, e.g. "?access_token=…&current_user_id=…&…", so callers
        // either append it to a url with no query or strip it with substring(1) as
        // getParentSignUrl does.
        return Uri.parse("").buildUpon()
                .appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("schoolId", GlobalConstants.schoolId)
                .appendQueryParameter("schoolName", GlobalConstants.school_name)
                .appendQueryParameter("classId", GlobalConstants.classId)
                .appendQueryParameter("className", GlobalConstants.className)
                .appendQueryParameter("studentId", GlobalConstants.studentId)
                .appendQueryParameter("studentName", GlobalConstants.user_name)
                .appendQueryParameter("parentId", GlobalConstants.parentId)
                .appendQueryParameter("parentName", ParentConstant.currentActiveParent.getParent_display_name())
                .appendQueryParameter("phone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parentBirthday", ParentConstant.currentActiveParent.getBirthday())
                .appendQueryParameter("parentGender", ParentConstant.currentActiveParent.getGender())
                .appendQueryParameter("parentPhone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parentAddress", ParentConstant.currentActiveParent.getAddress())
                .appendQueryParameter("parentAvatar", ParentConstant.currentActiveParent.getAvatar())
                .appendQueryParameter("studentAvatar", GlobalConstants.user_avatar)
                .appendQueryParameter("studentBirthday", GlobalConstants.birthday)
                .appendQueryParameter("studentGender", GlobalConstants.gender)
                .appendQueryParameter("cms_version", "1.0")
                .appendQueryParameter("province", ParentConstant.currentActiveStudent.getProvince())
                .appendQueryParameter("city", ParentConstant.currentActiveStudent.getCity())
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT)
                .build()
                .toString();
    }

    /**
     * 老师
     *
     * @return url params
     */
    public static String getTeacherCMSParams() {
        // Teacher parameters with the "?" prefix; there is no class_type here, unlike
        // buildUrlWithTeacherParams, and currentActiveTeacher is dereferenced for the phone.
        return Uri.parse("").buildUpon()
                .appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("school_id", GlobalConstants.schoolId)
                .appendQueryParameter("school_name", GlobalConstants.school_name)
                .appendQueryParameter("class_id", GlobalConstants.classId)
                .appendQueryParameter("class_name", GlobalConstants.className)
                .appendQueryParameter("phone", TeacherConstant.currentActiveTeacher.getPhone())
                .appendQueryParameter("teacher_id", GlobalConstants.userId)
                .appendQueryParameter("user_id", GlobalConstants.userId)
                .appendQueryParameter("noShare", "1") //Flag,and value 1 means should not share this moment
                .appendQueryParameter("user_name", GlobalConstants.user_name)
                .appendQueryParameter("user_avatar", GlobalConstants.user_avatar)
                .appendQueryParameter("user_type", GlobalConstants.user_type)
                .appendQueryParameter("gender", GlobalConstants.gender)
                .appendQueryParameter("birthday", GlobalConstants.birthday)
                .appendQueryParameter("cms_version", "1.0")
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT)
                .build()
                .toString();
    }

    public static String getPrincipalParams() {
        // Principal parameters with the "?" prefix; user_name is sent twice, as user_display_name
        // and user_name, and principalEntity must be non-null for the phone.
        return Uri.parse("").buildUpon()
                .appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("school_id", GlobalConstants.schoolId)
                .appendQueryParameter("school_name", GlobalConstants.school_name)
                .appendQueryParameter("user_id", GlobalConstants.userId)
                .appendQueryParameter("user_display_name", GlobalConstants.user_name)
                .appendQueryParameter("user_name", GlobalConstants.user_name)
                .appendQueryParameter("user_avatar", GlobalConstants.user_avatar)
                .appendQueryParameter("avatar_color", GlobalConstants.avatar_color)
                .appendQueryParameter("user_type", GlobalConstants.user_type)
                .appendQueryParameter("gender", GlobalConstants.gender)
                .appendQueryParameter("phone", GlobalConstants.principalEntity.getPhone())
                .appendQueryParameter("birthday", GlobalConstants.birthday)
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT)
                .build().toString();
    }

    /**
     * 拼接成长相册Url
     *
     * @param url endpoint
     * @return 完整的url
     */
    public static String getBabyGrowUrlWithParams(String url) {
        // An empty url gives "" and neither parent entity is read.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        Uri.Builder builder = Uri.parse("").buildUpon();
        // Same camelCase parent parameters as buildUrlWithParentParams_no_underline, in the same
        // order, minus cms_version.
        builder.appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("schoolId", GlobalConstants.schoolId)
                .appendQueryParameter("schoolName", GlobalConstants.school_name)
                .appendQueryParameter("classId", GlobalConstants.classId)
                .appendQueryParameter("className", GlobalConstants.className)
                .appendQueryParameter("studentId", GlobalConstants.studentId)
                .appendQueryParameter("studentName", GlobalConstants.user_name)
                .appendQueryParameter("parentId", GlobalConstants.parentId)
                .appendQueryParameter("parentName", ParentConstant.currentActiveParent.getParent_display_name())
                .appendQueryParameter("phone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parentBirthday", ParentConstant.currentActiveParent.getBirthday())
                .appendQueryParameter("parentGender", ParentConstant.currentActiveParent.getGender())
                .appendQueryParameter("parentPhone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parentAddress", ParentConstant.currentActiveParent.getAddress())
                .appendQueryParameter("parentAvatar", ParentConstant.currentActiveParent.getAvatar())
                .appendQueryParameter("studentAvatar", GlobalConstants.user_avatar)
                .appendQueryParameter("studentBirthday", GlobalConstants.birthday)
                .appendQueryParameter("studentGender", GlobalConstants.gender)
                .appendQueryParameter("province", ParentConstant.currentActiveStudent.getProvince())
                .appendQueryParameter("city", ParentConstant.currentActiveStudent.getCity())
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT);

        // Joined with the url's connector after the builder's "?" is removed.
        return url + getParamConnector(url) + builder.build().toString().substring(1);

    }

    /**
     * 母婴号探索url
     *
     * @return url
     */
    public static String getParentActivityEndpoint() {
        // Same raw, unencoded fields as getStatisticsEndPoint (token, current user, user, school,
        // customization, SDK level), only the endpoint differs.
        String util = "access_token=" + GlobalConstants.access_token
                + "&current_user_id=" + GlobalConstants.current_user_id
                + "&user_id=" + GlobalConstants.userId
                + "&school_id=" + GlobalConstants.schoolId
                + "&app_customization=" + GlobalConstants.app_customization
                + "&android_version=" + Build.VERSION.SDK_INT;

        // The connector keeps an endpoint with its own query well formed, as in the other
        // concatenated builders.
        return EnvUrlConstants.PARENT_ACTIVITY_ENDPOINT
                + getParamConnector(EnvUrlConstants.PARENT_ACTIVITY_ENDPOINT)
                + util;
    }

    /**
     * 获取家长端功能介绍信息
     *
     * @return url
     */
    public static String getParentIntroductionEndpoint() {
        // Same trimmed base as getIntroductionEndpoint, with "/parent.html" instead and no
        // parameters.
        return EnvUrlConstants.FUNCTION_INTRODUCTION_ENDPOINT.trim() + "/parent.html";

    }

    /**
     * 获取老师端功能介绍信息
     *
     */
    public static String getTeacherIntroductionEndpoint() {
        // Same trimmed base, with "/teacher.html" and no parameters.
        return EnvUrlConstants.FUNCTION_INTRODUCTION_ENDPOINT.trim() + "/teacher.html";
    }

    /**
     * 家长端获取动态菜单中的健康宝贝url，redirect_to直接使用，不需要做拼接参数处理
     *
     * @return url，获取失败时为空字符串
     */
    public static String getHealthChildrenEndpoint() {
        // "" is the result whenever the lookup below fails.
        String endPoint = "";

        try {
            // Walks five getters from the dynamic config; a null at any link throws
            // NullPointerException, which the catch turns into "", while a null returned by
            // getRedirect_to itself raises nothing and is returned as null.
            endPoint = GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children().getStrategy().getRedirect_to();
        } catch (Exception e) {
            // Any Exception, not only NullPointerException, leads to "", so callers cannot tell a
            // missing entry from another failure.
            endPoint = "";
        }

        return endPoint;
    }

    /**
     * 获取学校介绍
     */
    public static String getSchoolIntroductionUrl() {
        // Carries token, current user, school, customization and SDK level but no user_id; values
        // are concatenated raw.
        String util = "access_token=" + GlobalConstants.access_token
                + "&current_user_id=" + GlobalConstants.current_user_id
                + "&school_id=" + GlobalConstants.schoolId
                + "&app_customization=" + GlobalConstants.app_customization
                + "&android_version=" + Build.VERSION.SDK_INT;

        // "…/intro" becomes "…/intro?access_token=…", while an endpoint with a query gets "&"
        // instead.
        return EnvUrlConstants.SCHOOL_INTRODUCTION_URL
                + getParamConnector(EnvUrlConstants.SCHOOL_INTRODUCTION_URL)
                + util;
    }

    /**
     * 班级圈 分享 url 参数，使用当前班级id
     *
     * @param momentId 班级圈　momentId
     * @param type     type
     * @return url
     */
    public static String getMomentShareEndpoint(String momentId, String type) {
        // With no share endpoint configured "" is returned before any shared field is read.
        if (TextUtils.isEmpty(EnvUrlConstants.SHARE_ENDPOINT)) {
            return "";
        }

        Uri.Builder builder = Uri.parse("").buildUpon();
        // Same parameters as the three-argument overload except class_id, which is
        // GlobalConstants.classId: the class chosen by the last setter call, for a parent the
        // child's class.
        builder.appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("user_id", GlobalConstants.userId)
                .appendQueryParameter("school_id", GlobalConstants.schoolId)
                .appendQueryParameter("school_name", GlobalConstants.school_name)
                .appendQueryParameter("class_id", GlobalConstants.classId)
                .appendQueryParameter("moment_id", momentId)
                .appendQueryParameter("type", type)
                .appendQueryParameter("student_name",GlobalConstants.user_name)
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", "" + Build.VERSION.SDK_INT);

        // Joined like the three-argument overload: endpoint, connector, then the query without its
        // leading "?".
        return EnvUrlConstants.SHARE_ENDPOINT + getParamConnector(EnvUrlConstants.SHARE_ENDPOINT) + builder.build().toString().substring(1);
    }


    /**
     * 获取家长共有 url 参数
     *
     * @return 参数map
     */
    public static Map<String, String> getParentParamMap() {
        // A HashMap, so key order is unspecified and null values are stored as null; keys are
        // snake_case like buildUrlWithParentParams, and there is no android_version or cms_version
        // entry.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("access_token", GlobalConstants.access_token);
        paramMap.put("current_user_id", GlobalConstants.current_user_id);
        paramMap.put("client_role", GlobalConstants.client_role);
        paramMap.put("school_id", GlobalConstants.schoolId);
        paramMap.put("school_name", GlobalConstants.school_name);
        paramMap.put("class_id", GlobalConstants.classId);
        paramMap.put("class_name", GlobalConstants.className);
        paramMap.put("user_id", GlobalConstants.userId);
        // After the parent setter, user_id and student_id hold the same child id, since userId and
        // studentId are both copied from the child's user id.
        paramMap.put("student_id", GlobalConstants.studentId);
        paramMap.put("student_name", GlobalConstants.user_name);
        paramMap.put("parent_id", GlobalConstants.parentId);
        paramMap.put("student_avatar", GlobalConstants.user_avatar);
        paramMap.put("student_birthday", GlobalConstants.birthday);
        paramMap.put("student_gender", GlobalConstants.gender);
        paramMap.put("app_customization", GlobalConstants.app_customization);
        // Unlike the URL builders these reads are null-checked; setParentChildActiveInfo always
        // leaves a non-null student, so after it province and city keys are present, possibly with
        // null values.
        if (ParentConstant.currentActiveStudent != null) {
            paramMap.put("province", ParentConstant.currentActiveStudent.getProvince());
            paramMap.put("city", ParentConstant.currentActiveStudent.getCity());
        }
        // Without an active parent the parent_* and phone keys are left out rather than causing a
        // NullPointerException.
        if (ParentConstant.currentActiveParent != null) {
            paramMap.put("parent_name", ParentConstant.currentActiveParent.getParent_display_name());
            paramMap.put("phone", ParentConstant.currentActiveParent.getPhone());
            paramMap.put("parent_birthday", ParentConstant.currentActiveParent.getBirthday());
            paramMap.put("parent_gender", ParentConstant.currentActiveParent.getGender());
            paramMap.put("parent_phone", ParentConstant.currentActiveParent.getPhone());
            paramMap.put("parent_address", ParentConstant.currentActiveParent.getAddress());
            paramMap.put("parent_avatar", ParentConstant.currentActiveParent.getAvatar());
        }
        return paramMap;
    }

    /**
     * 获取老师共有 url 参数
     *
     * @return 参数map
     */
    public static Map<String, String> getTeacherParamMap() {
        // Teacher keys in snake_case; teacher_id and user_id both carry GlobalConstants.userId,
        // and class_type, noShare and cms_version are not included.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("access_token", GlobalConstants.access_token);
        paramMap.put("current_user_id", GlobalConstants.current_user_id);
        paramMap.put("client_role", GlobalConstants.client_role);
        paramMap.put("school_id", GlobalConstants.schoolId);
        paramMap.put("school_name", GlobalConstants.school_name);
        paramMap.put("class_id", GlobalConstants.classId);
        paramMap.put("class_name", GlobalConstants.className);
        paramMap.put("teacher_id", GlobalConstants.userId);
        paramMap.put("user_id", GlobalConstants.userId);
        paramMap.put("user_name", GlobalConstants.user_name);
        paramMap.put("user_avatar", GlobalConstants.user_avatar);
        paramMap.put("user_type", GlobalConstants.user_type);
        paramMap.put("gender", GlobalConstants.gender);
        paramMap.put("birthday", GlobalConstants.birthday);
        paramMap.put("app_customization", GlobalConstants.app_customization);

        // phone appears only once a teacher has been set; otherwise the key is missing.
        if (TeacherConstant.currentActiveTeacher != null) {
            paramMap.put("phone", TeacherConstant.currentActiveTeacher.getPhone());
        }

        return paramMap;
    }

    /**
     * 获取园长共有 url 参数
     *
     * @return 参数map
     */
    public static Map<String, String> getPrincipalParamMap() {
        // Principal keys; the user name appears only as user_display_name, unlike
        // getPrincipalParams, which also sends user_name.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("access_token", GlobalConstants.access_token);
        paramMap.put("current_user_id", GlobalConstants.current_user_id);
        paramMap.put("client_role", GlobalConstants.client_role);
        paramMap.put("school_id", GlobalConstants.schoolId);
        paramMap.put("school_name", GlobalConstants.school_name);
        paramMap.put("user_id", GlobalConstants.userId);
        paramMap.put("user_display_name", GlobalConstants.user_name);
        paramMap.put("user_avatar", GlobalConstants.user_avatar);
        paramMap.put("avatar_color", GlobalConstants.avatar_color);
        paramMap.put("user_type", GlobalConstants.user_type);
        paramMap.put("gender", GlobalConstants.gender);
        paramMap.put("birthday", GlobalConstants.birthday);
        paramMap.put("app_customization", GlobalConstants.app_customization);

        // phone is added only when principalEntity is non-null, whereas getPrincipalParams and
        // buildUrlWithPrincipalParams read it without a check.
        if (GlobalConstants.principalEntity != null) {
            paramMap.put("phone", GlobalConstants.principalEntity.getPhone());
        }

        return paramMap;
    }
}
