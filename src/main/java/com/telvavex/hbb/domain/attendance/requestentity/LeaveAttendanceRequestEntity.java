/*
 * Request body for filing a leave: the requesting user's id, name and avatar, the class and
 * school, the attendance ids the leave covers and the leave type. Every field is a reference that
 * starts null, so any field left unset stays null.
 */
package com.telvavex.hbb.domain.attendance.requestentity;

import java.util.List;

public class LeaveAttendanceRequestEntity {
    private String user_avatar;
    private String user_id;
    /**
     * Stored by reference; the caller's list is not copied, so later changes to that list show
     * here.
     */
    private List<String> attendances;
    private String class_id;
    private String school_id;
    private String user_name;
    /**
     * A String here, although LeavingNotesEntity keeps leave_type as an int.
     */
    private String leave_type;

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<String> getAttendances() {
        return attendances;
    }

    public void setAttendances(List<String> attendances) {
        this.attendances = attendances;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }
}
