/*
 * Request parameters naming a school and a user for a card list query; both start null and accept
 * any value.
 */
package com.telvavex.hbb.data.timecard.requestentity;

public class TimecardListParam {
    private String school_id;
    private String user_id;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
