/*
 * Restores the most recent teacher or parent login from stored preferences and that user's local
 * database, and provides logout and the last used phone number. Both load methods follow the same
 * path: reject a login older than 30 days, require non-empty stored ids and token, open the user's
 * database, publish the token and ids into GlobalConstants, then parse the cached JSON profile and
 * mark one class or child as active. Those globals are shared state that later requests read. Any
 * failure while reading or parsing returns null.
 */
package com.app.data.common;

import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.constant.UrlConstants;
import com.app.cmandroid.commondata.responseentity.AuthParentEntity;
import com.app.cmandroid.commondata.responseentity.AuthTeacherEntity;
import com.app.cmandroid.commondata.responseentity.ClassEntity;
import com.app.cmandroid.commondata.responseentity.StudentEntity;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.SharedPreferenceUtil;
import com.app.data.auth.model.ParentModel;
import com.app.data.auth.model.TeacherModel;
import com.app.data.common.db.DBHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * 登录设置登录账号信息的工具类
 */
public class AuthHelper {
    private static AuthHelper helper = null;

    /**
     * Creates the single instance on first call and returns that same instance on every later
     * call.
     */
    public static AuthHelper getInstance() {
        if (helper == null) {
            helper = new AuthHelper();
        }
        return helper;
    }

    private AuthHelper() {
    }

    /**
     * 加载最近登录老师
     * @return 最近登录老师信息
     */
    public AuthTeacherEntity loadLastTeacher() {
        AuthTeacherEntity authTeacherEntity = null;
        // Expiry is checked first, so an old login returns null before any preference value or
        // database is touched.
        if(loginOverdue()){
            return null;
        }
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil();
        String currentUserId = sharedPreferenceUtil.getCurrentUserId();
        String userId = sharedPreferenceUtil.getUserId();
        String accessToken = sharedPreferenceUtil.getAccessToken();
        // Both ids and the token must be non-empty. After logout() the token and current user id
        // are empty, so this check returns null.
        if(currentUserId.equals("") || userId.equals("")){
            return null;
        }
        if(accessToken.equals("")){
            return null;
        }
        //若成功，登录老师
        DBHelper.initDB(currentUserId, GlobalConstants.context);
        // These globals are set before the try block, so they stay set even when the profile
        // lookup or parsing fails and null is returned.
        GlobalConstants.access_token = accessToken;
        GlobalConstants.current_user_id = currentUserId;

        try {
            // If no row matches, teacherModel is null and getData() throws; the catch turns that
            // into a null result.
            TeacherModel teacherModel = new Select().from(TeacherModel.class).where("_id=?", userId).executeSingle();
            String info = teacherModel.getData();
            JSONObject jsonObject = new JSONObject(info);
            //解析实体信息
            authTeacherEntity = new JsonConvertor().jsonToBean(jsonObject, new AuthTeacherEntity());
            GlobalConstants.userId = authTeacherEntity.getUser_id();
            GlobalConstants.schoolId = authTeacherEntity.getSchool_id();
            GlobalConstants.user_avatar = authTeacherEntity.getUser_avatar();
            GlobalConstants.avatar_color = authTeacherEntity.getAvatar_color();
            GlobalConstants.user_name = authTeacherEntity.getUser_display_name();
            //设置老师班级信息
            String classId = sharedPreferenceUtil.getActiveClassId();
            List<ClassEntity> classEntityList = authTeacherEntity.getClasses();
            // The active class defaults to index 0. For classes [A, B, C] with saved id B the loop
            // picks 1, and with an unmatched id it keeps 0.
            int activeSize = 0;
            int size = classEntityList.size();
            for (int i = 0; i < size; i++) {
                if (classEntityList.get(i).getClass_id().equals(classId)) {
                    activeSize = i;
                    break;
                }
            }
            // With an empty class list, get(0) throws, so the method returns null.
            ClassEntity classEntity = authTeacherEntity.getClasses().get(activeSize);
            classEntity.setActived(true);
            UrlConstants.setTeacherClassActiveInfo(classEntity, authTeacherEntity);
            return authTeacherEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载最近登录家长
     * @return 最近登录家长信息
     */
    public AuthParentEntity loadLastParent() {
        AuthParentEntity authParentEntity = null;
        if(loginOverdue()){
            return null;
        }
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil();
        String currentUserId = sharedPreferenceUtil.getCurrentUserId();
        String userId = sharedPreferenceUtil.getUserId();
        String accessToken = sharedPreferenceUtil.getAccessToken();
        if(currentUserId.equals("") || userId.equals("")){
            return null;
        }
        if(accessToken.equals("")){
            return null;
        }
        DBHelper.initDB(currentUserId, GlobalConstants.context);
        GlobalConstants.current_user_id = currentUserId;
        GlobalConstants.access_token = accessToken;
        try {
            // A missing row or unparsable JSON throws, and the catch returns null.
            ParentModel parentModel = new Select().from(ParentModel.class).where("_id=?", userId).executeSingle();
            String info = parentModel.getData();
            JSONObject jsonObject = new JSONObject(info);
            //解析实体信息
            authParentEntity = new JsonConvertor().jsonToBean(jsonObject, new AuthParentEntity());
            GlobalConstants.parentId = authParentEntity.getParent_id();
            //设置家长孩子信息
            String student_id = sharedPreferenceUtil.getActiveStudentId();
            // Matches the saved active student id against each student's user_id and falls back to
            // the first child. An empty student list throws at get(0) and yields null.
            int activeSize = 0;
            for (int i = 0; i < authParentEntity.getStudents().size(); i++) {
                if (authParentEntity.getStudents().get(i).getUser_id().equals(student_id)) {
                    activeSize = i;
                    break;
                }
            }
            StudentEntity studentEntity = authParentEntity.getStudents().get(activeSize);
            studentEntity.setActive(true);
            UrlConstants.setParentChildActiveInfo(authParentEntity);
            return authParentEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 判断登录是否过期，超过一个月
     * @return 是否过期
     */
    private boolean loginOverdue() {
        boolean isLoginOverdue = false;
        long lastLoginData = new SharedPreferenceUtil().getLastLoginDate();
        // A stored value of -1 marks the login as expired.
        if (lastLoginData == -1) {
            isLoginOverdue = true;
        }
        long currentData = System.currentTimeMillis();
        long dVal = currentData - lastLoginData;
        // The 1000L literal keeps the product in long arithmetic: 30 days is 2,592,000,000 ms,
        // which exceeds the int maximum of 2,147,483,647.
        if (dVal > 1000L * 60 * 60 * 24 * 30) {
            isLoginOverdue = true;
        }
        return isLoginOverdue;
    }

    /**
     * 获取上次登录用户的手机号
     * @return 手机号
     */
    public static String getLastUserName(){
        return new SharedPreferenceUtil().getPhoneNumber();
    }

    /**
     * 注销登录
     */
    public void logout(){
        // Only the token and current user id are cleared. The user id, phone number and last login
        // date stay stored.
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil();
        sharedPreferenceUtil.setAccessToken("");
        sharedPreferenceUtil.setCurrentUserId("");
    }
}
