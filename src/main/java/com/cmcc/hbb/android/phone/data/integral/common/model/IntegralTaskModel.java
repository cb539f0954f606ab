/*
 * Holds one stored points task record: the row id, the owning user id and the task payload, which
 * IntegralTaskModelDao keeps as converter-produced text.
 */
package com.cmcc.hbb.android.phone.data.integral.common.model;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;

public class IntegralTaskModel {

    /**
     * Left null before insert so SQLite picks the id; the DAO then writes the new row id back
     * here.
     */
    public Long integral_task_model_db_id;
    private String user_id;
    private IntegralTaskDataEntity taskData;

    public Long getIntegral_task_model_db_id() {
        return integral_task_model_db_id;
    }

    public void setIntegral_task_model_db_id(Long integral_task_model_db_id) {
        this.integral_task_model_db_id = integral_task_model_db_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public IntegralTaskDataEntity getTaskData() {
        return taskData;
    }

    public void setTaskData(IntegralTaskDataEntity taskData) {
        this.taskData = taskData;
    }
}
