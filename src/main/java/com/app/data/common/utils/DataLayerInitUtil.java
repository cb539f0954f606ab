/*
 * Restores per-user startup state into shared static fields. initDynamicConfig reads the stored
 * config row for GlobalConstants.current_user_id and parses its JSON into the parent or teacher
 * config, chosen by client_role "1" or "0". initDateLayer writes a query-string suffix into
 * CommonConstants.ex_para. checkIsLogin reports whether a saved user and a matching auth record
 * exist. All three read client_role or current_user_id, so those globals must be set before any of
 * these methods is called.
 */
package com.app.data.common.utils;

import android.text.TextUtils;

import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.CommonConstants;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.responseentity.AuthParentEntity;
import com.app.cmandroid.commondata.responseentity.AuthTeacherEntity;
import com.app.cmandroid.commondata.utils.DateLayerUtil;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.SharedPreferenceUtil;
import com.app.data.common.AuthHelper;
import com.app.data.config.model.DynamicConfigModel;
import com.app.data.config.responseentity.ParentDynamicResponse;
import com.app.data.config.responseentity.TeacherDynamicResponse;

/**
 * Description : 数据层需要的一些初始化类
 */
public class DataLayerInitUtil {
    public static final String TAG = "DataLayerInitUtil";

    public static void initDynamicConfig() {
        DynamicConfigModel configModel = null;
        try {
            // With no current user id the query is skipped, configModel stays null and nothing
            // below runs.
            if (!TextUtils.isEmpty(GlobalConstants.current_user_id)) {
                configModel = new Select().from(DynamicConfigModel.class)
                        .where("current_user_id=?", GlobalConstants.current_user_id).executeSingle();
            }
            // A missing row or missing data leaves the previously held global config values
            // unchanged.
            if (configModel != null && configModel.data != null) {
                // Any role other than "1" or "0" leaves both config globals untouched.
                if ("1".equals(GlobalConstants.client_role)) {
                    ParentDynamicResponse dynamicResponseEntity = JsonParser.parse(configModel.data, ParentDynamicResponse.class);
                    if (dynamicResponseEntity != null) {
                        GlobalConstants.parentDynamicConfigEntity = dynamicResponseEntity.getData();
                    }
                } else if ("0".equals(GlobalConstants.client_role)) {
                    TeacherDynamicResponse dynamicResponseEntity = JsonParser.parse(configModel.data, TeacherDynamicResponse.class);
                    if (dynamicResponseEntity != null) {
                        GlobalConstants.teacherDynamicConfigEntity = dynamicResponseEntity.getData();
                    }
                }
            }

        } catch (Exception e) {
            // Query and parse failures are printed and swallowed, so startup continues with
            // whatever config the globals already held.
            e.printStackTrace();
        }
    }

    public static void initDateLayer() {
        String time = DateLayerUtil.getDateString();
        // With date string T this becomes "time=T&key=" plus md5(FILE_SECRET_KEY + T). The value
        // is fixed when this runs, and only a later call replaces it.
        CommonConstants.ex_para = "time=" + time + "&" +
                "key=" + DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
    }

    /**
     * True only when the role is "1" or "0", a current user id is stored, and the last auth entity
     * for that role loads as non-null; every other case gives false.
     */
    public static boolean checkIsLogin() {
        boolean hasAuth = false;
        if ("1".equals(GlobalConstants.client_role)) {
            if (!TextUtils.isEmpty(new SharedPreferenceUtil().getCurrentUserId())) {
                AuthParentEntity entity = AuthHelper.getInstance().loadLastParent();
                if (entity != null) {
                    hasAuth = true;
                }
            }
        } else if ("0".equals(GlobalConstants.client_role)) {
            if (!TextUtils.isEmpty(new SharedPreferenceUtil().getCurrentUserId())) {
                AuthTeacherEntity entity = AuthHelper.getInstance().loadLastTeacher();
                if (entity != null) {
                    hasAuth = true;
                }
            }
        }
        return hasAuth;
    }
}
