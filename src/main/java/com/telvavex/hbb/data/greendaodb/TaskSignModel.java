/*
 * Deprecated holder for a sign date string and its nullable database key; it has only getters and
 * setters and no other logic.
 */
package com.telvavex.hbb.data.greendaodb;

@Deprecated
public class TaskSignModel {
    private Long task_sign_model_db_id;
    private String sign_date;

    public Long getTask_sign_model_db_id() {
        return task_sign_model_db_id;
    }

    public void setTask_sign_model_db_id(Long task_sign_model_db_id) {
        this.task_sign_model_db_id = task_sign_model_db_id;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }
}
