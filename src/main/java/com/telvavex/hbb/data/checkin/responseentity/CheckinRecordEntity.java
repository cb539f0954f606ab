/*
 * A plain bean for one attendance record, used as the element type of CheckinRecordResponse's data
 * list. Every value is kept as a String, including the day, time and type codes. There is no
 * parsing or validation, and any field stays null until its setter is called.
 */
package com.telvavex.hbb.data.checkin.responseentity;

import java.util.List;

public class CheckinRecordEntity {
    /**
     * The known attendance_type codes are stored as Strings, not ints, so checks against
     * getAttendance_type() must use equals rather than ==.
     */
    public static final String ATTENDANCE_TYPE_LIYUAN = "2";
    public static final String ATTENDANCE_TYPE_RUYUAN = "1";
    public static final String ATTENDANCE_TYPE_DAKA = "4";

    /**
     * Field names keep snake_case and a leading underscore, so the accessor names follow them as
     * they stand, for example get_id and getLeave_type.
     */
    private String _id;
    private String student_id;
    private String attendance_day;
    private String attendance_time;
    private String attendance_type;
    private String leave_type;
    private String sign_in_form;

    public String getSign_in_form() {
        return sign_in_form;
    }

    public void setSign_in_form(String sign_in_form) {
        this.sign_in_form = sign_in_form;
    }

    /**
     * images : ["9d7a56ff5cba98102bc15ba96459030945688dbc.jpg","9d7a56ff5cba98102bc15ba96459030945688dbc.jpg"]
     */

    private List<String> images;

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    private String creator_name;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getAttendance_day() {
        return attendance_day;
    }

    public void setAttendance_day(String attendance_day) {
        this.attendance_day = attendance_day;
    }

    public String getAttendance_time() {
        return attendance_time;
    }

    public void setAttendance_time(String attendance_time) {
        this.attendance_time = attendance_time;
    }

    public String getAttendance_type() {
        return attendance_type;
    }

    public void setAttendance_type(String attendance_type) {
        this.attendance_type = attendance_type;
    }


    /**
     * Returns the stored list reference itself, or null if setImages was never called. A caller
     * that changes the returned list changes this record.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }
}
