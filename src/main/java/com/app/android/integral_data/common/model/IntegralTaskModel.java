/*
 * Row object for the task table: a nullable database key, the owning user id, and the task
 * payload, which IntegralTaskModelDao stores as text through a converter.
 */
package com.app.android.integral_data.common.model;

import com.app.android.integral_data.common.responseentity.IntegralTaskDataEntity;

public class IntegralTaskModel {

    /**
     * Stays null for a new object; after an insert the DAO sets it to the row id SQLite assigned.
     */
    public Long integral_task_model_db_id;

    private String user_id;

    private IntegralTaskDataEntity taskData;

    public IntegralTaskModel() {
    }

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
