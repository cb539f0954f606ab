/*
 * Stores a true boolean in SharedPreferenceUtil for each signed day, under a key made from the
 * current user id and the day string. getData turns a stored true into a TaskSignModel carrying
 * only that day.
 */
package com.telvavex.hbb.data.baby.db;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.telvavex.hbb.data.greendaodb.TaskSignModel;

/**
 * The days on which the current user has signed in for the daily task, kept per user in the
 * shared preferences.
 */
public class TaskSignDBHelper {

    private static String key(String signDate) {
        // current_user_id is read at every call, so a change of user changes which days are found;
        // for user u7 and day D the key is task_sign_u7_D, and a null id gives task_sign_null_D.
        return "task_sign_" + GlobalConstants.current_user_id + "_" + signDate;
    }

    /** The sign of that day, or null when the user has not signed that day. */
    public static TaskSignModel getData(String signDate) {
        if (!SharedPreferenceUtil.getInstance().getBoolean(key(signDate), false)) {
            return null;
        }
        TaskSignModel model = new TaskSignModel();
        model.setSign_date(signDate);
        return model;
    }

    public static void saveData(String signDate) {
        // Saving the same day again just rewrites true; nothing here removes a day.
        SharedPreferenceUtil.getInstance().putBoolean(key(signDate), true);
    }
}
