/*
 * Restores the last signed-in teacher or parent from local storage. Each load first returns null
 * for a login older than 30 days or for missing ids or token. It then opens that user's database,
 * copies the token and ids into GlobalConstants, reads the cached profile JSON by user id, and
 * marks one class or child as active before passing that index to UrlConstants. logout clears
 * values that the loads check, so later loads return null until preferences are filled again.
 */
package com.telvavex.hbb.data.common;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.telvavex.hbb.data.auth.model.ParentModel;
import com.telvavex.hbb.data.auth.model.TeacherModel;
import com.telvavex.hbb.data.common.db.DBHelper;

import java.util.List;

import org.json.JSONObject;

public class AuthHelper {
    private static AuthHelper helper;

    /**
     * The instance is created on the first call and reused by every later call.
     */
    public static AuthHelper getInstance() {
        if (helper == null) {
            helper = new AuthHelper();
        }
        return helper;
    }

    private AuthHelper() {

    }

    public AuthTeacherEntity loadLastTeacher() {
        if (loginOverdue()) {
            return null;
        }
        SharedPreferenceUtil sp = new SharedPreferenceUtil();
        String current_user_id = sp.getCurrentUserId();
        String user_id = sp.getUserId();
        String customizationType = sp.getApp_customization();
        String access_token = sp.getAccessToken();

        // Both ids must be non-empty: current_user_id names the database file and user_id selects
        // the profile row.
        if (current_user_id.equals("") || user_id.equals("")) {
            return null;
        }
        if (access_token.equals("")) {
            //没有用户信息，可能是刚安装app
            return null;
        }
        // The database has to be opened for this user before the Select below, because initDB
        // names the database after current_user_id.
        DBHelper.initDB(current_user_id, GlobalConstants.context);
        GlobalConstants.access_token = access_token;
        //该操作，防止被清理内存
        GlobalConstants.current_user_id = current_user_id;
        GlobalConstants.app_customization = customizationType;
        try {
            TeacherModel teacherModel;
            // executeSingle gives null when no row matches, so the next line throws and the catch
            // returns null.
            teacherModel = (TeacherModel) new Select().from(TeacherModel.class).where("_id=?", user_id).executeSingle();
            String data = teacherModel.getData();
            JSONObject jsonObject = new JSONObject(data);
            AuthTeacherEntity entity = new JsonConvertor().jsonToBean(jsonObject, new AuthTeacherEntity());
            GlobalConstants.userId = entity.getUser_id();
            GlobalConstants.schoolId = entity.getSchool_id();
            GlobalConstants.user_avatar = entity.getUser_avatar();
            GlobalConstants.avatar_color = entity.getAvatar_color();
            GlobalConstants.user_name = entity.getUser_display_name();
            //默认选择第一个班级
            int curIndex = 0;
            List<ClassEntity> list = entity.getClasses();
            if (list != null && list.size() > 0) {
                if (GlobalConstants.userId.equals(entity.getUser_id())) {
                    //sp中取最后选中班级
                    String classId = SharedPreferenceUtil.getInstance().getActiveClassId();
                    // The first class whose id equals the saved active class id is chosen; with no
                    // match the index stays 0.
                    for (int i = 0, size = list.size(); i < size; i++) {
                        if (classId.equals(list.get(i).getClass_id())) {
                            curIndex = i;
                            break;
                        }
                    }

                }
                // Only the chosen class is flagged; a null or empty class list sets the index to
                // -1 and flags nothing.
                list.get(curIndex).setActived(true);
            } else {
                curIndex = -1;
            }

            // UrlConstants receives -1 when the teacher has no classes.
            UrlConstants.setTeacherClassActiveInfo(entity, curIndex);
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public AuthParentEntity loadLastParent() {
        if (loginOverdue()) {
            return null;
        }
        SharedPreferenceUtil sp = new SharedPreferenceUtil();
        String current_user_id = sp.getCurrentUserId();
        String user_id = sp.getUserId();
        String app_customization = sp.getApp_customization();
        String access_token = sp.getAccessToken();

        if (current_user_id.equals("") || user_id.equals("")) {
            return null;//未曾登录
        }
        if (access_token.equals("")) {
            //没有用户信息，可能是刚安装app
            return null;
        }
        // Unlike the teacher path, GlobalConstants.userId, schoolId and the avatar and name fields
        // are not filled from the parent entity here.
        DBHelper.initDB(current_user_id, GlobalConstants.context);
        GlobalConstants.current_user_id = current_user_id;
        GlobalConstants.access_token = access_token;
        GlobalConstants.app_customization = app_customization;
        try {
            ParentModel model;
            model = (ParentModel) new Select().from(ParentModel.class).where("_id=?", user_id).executeSingle();
            String data = model.getData();
            JSONObject jsonObject = new JSONObject(data);
            AuthParentEntity entity = new JsonConvertor().jsonToBean(jsonObject, new AuthParentEntity());
            int curIndex;
            List<StudentEntity> list = entity.getStudents();
            if (list != null && list.size() > 0) {
                //默认选择第一个孩子
                curIndex = 0;
                //sp中取上次选中孩子
                String studentId = SharedPreferenceUtil.getInstance().getActiveStudentId();
                // The first student whose user_id matches the saved active student id is chosen;
                // with no match the first child stays active.
                for (int i = 0, size = list.size(); i < size; i++) {
                    if (studentId.equals(list.get(i).getUser_id())) {
                        curIndex = i;
                        break;
                    }
                }
                list.get(curIndex).setActive(true);
            } else {
                curIndex = -1;
            }

            // -1 is passed when the parent has no students.
            UrlConstants.setParentChildActiveInfo(entity, curIndex);
            return entity;
        } catch (Exception e) {
            KLog.d("chwlogin", "启动异常:" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 上次登录已经过期
     */
    private boolean loginOverdue() {
        //判断时间再作其它处理
        long lastLoginDate = new SharedPreferenceUtil().getLastLoginDate();
        boolean bOverdue = false;
        // A stored value of -1 counts as overdue.
        if (lastLoginDate == -1) {
            bOverdue = true;
        }
        long nowDate = System.currentTimeMillis();
        long minus = nowDate - lastLoginDate;
        //30天有效
        if (minus > 30L * 24 * 60 * 60 * 1000) {
            bOverdue = true;
        }
        return bOverdue;
    }

    /**
     * Returns the phone number kept in preferences as the last login name.
     */
    public static String getLastUserName() {
        return new SharedPreferenceUtil().getPhoneNumber();
    }

    /**
     * user_id and the last login date stay stored; clearing the token and current user id is
     * enough to make both load methods return null.
     */
    public void logout() {
        SharedPreferenceUtil sp = new SharedPreferenceUtil();
        sp.setAccessToken("");
        sp.setCurrentUserId("");
        sp.setApp_customization("");
        GlobalConstants.app_customization = "";
    }
}
