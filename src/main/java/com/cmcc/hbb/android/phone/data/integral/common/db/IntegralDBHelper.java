/*
 * Static helpers that read and write the current user's cached task data. They go through the task
 * DAO of IntegralDBInit's session and key rows by GlobalConstants.userId, so that session must
 * already be initialised.
 */
package com.cmcc.hbb.android.phone.data.integral.common.db;

import com.cmcc.hbb.android.phone.data.integral.common.model.IntegralTaskModel;
import com.cmcc.hbb.android.phone.data.integral.common.model.IntegralTaskModelDao;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

public class IntegralDBHelper {

    public static IntegralTaskDataEntity getIntegralTasks() {
        // The query matches USER_ID to the current user id; because that column is UNIQUE,
        // unique() returns that one row, or null when nothing is stored.
        IntegralTaskModel integralTaskModel = IntegralDBInit.getIntegralTaskModelDao().queryBuilder().where(IntegralTaskModelDao.Properties.User_id.eq(GlobalConstants.userId)).unique();

        // Relies on a row having been saved for this user through saveIntegralTasks.
        return integralTaskModel.getTaskData();
    }

    public static void saveIntegralTasks(IntegralTaskDataEntity dataEntity) {
        IntegralTaskModel integralTaskModel = new IntegralTaskModel();

        integralTaskModel.setUser_id(GlobalConstants.userId);
        integralTaskModel.setTaskData(dataEntity);

        // The key is left null, so the UNIQUE USER_ID column decides the outcome: a row already
        // stored for this user is replaced rather than duplicated.
        IntegralDBInit.getIntegralTaskModelDao().insertOrReplace(integralTaskModel);
    }

}
