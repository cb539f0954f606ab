/*
 * Carries five request strings: access_token, current_user_id, school_id, student_id and datetime.
 * Only the default constructor exists, so each stays null until its setter runs, and nothing here
 * checks the datetime format.
 */
package com.telvavex.hbb.data.attendance.requestentity;

public class BusAttendanceParam {
    private String access_token;
    private String current_user_id;
    private String school_id;
    private String student_id;
    private String datetime;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getCurrent_user_id() {
        return current_user_id;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
