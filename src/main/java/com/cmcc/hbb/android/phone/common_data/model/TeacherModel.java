/*
 * Plain holder for one stored teacher row: a nullable Long database key, a teacher id string, the
 * teacher's JSON text in data, and the school id used to filter queries. Its fields are public and
 * are also reached through the getters and setters that TeacherModelDao uses.
 */
package com.cmcc.hbb.android.phone.common_data.model;

public class TeacherModel {
    public Long teacher_model_db_id;
    public String _id;
    public String data;
    public String school_id;

    public Long getTeacher_model_db_id() {
        return teacher_model_db_id;
    }

    public void setTeacher_model_db_id(Long teacher_model_db_id) {
        this.teacher_model_db_id = teacher_model_db_id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }
}
