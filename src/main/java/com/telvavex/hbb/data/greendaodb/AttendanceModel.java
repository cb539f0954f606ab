/*
 * One attendance record with school, class and student ids and names, the student's avatar, the
 * day and time as strings, the attendance type, the creation time, sign_in_form and the
 * temperature. It is a plain bean with one accessor pair per field.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "ATTENDANCE_MODEL" (the entity that AttendanceModelDao reads and writes). */
public class AttendanceModel {

    /**
     * A boxed Long, so it can hold null, unlike the primitive int and long fields below, which
     * start at 0.
     */
    private Long attendance_model_db_id;
    private String attendance_id;
    private String school_id;
    private String school_name;
    private String class_id;
    private String class_name;
    private String student_id;
    private String student_name;
    private String student_avatar;
    /**
     * Day and time are separate strings, so sorting or comparing them depends on the text format
     * the caller stores.
     */
    private String attendance_day;
    private String attendance_time;
    /**
     * attendance_type and sign_in_form are ints that default to 0, so an unset value reads as 0.
     */
    private int attendance_type;
    /**
     * created_at is a long that is 0 until it is set.
     */
    private long created_at;
    private int sign_in_form;
    /**
     * temperature is text, so no numeric range or unit is enforced here.
     */
    private String temperature;

    /**
     * The only constructor takes no arguments, so every object field starts null and every number
     * 0 until a setter runs.
     */
    public AttendanceModel() {
    }

    public Long getAttendance_model_db_id() {
        return attendance_model_db_id;
    }

    public void setAttendance_model_db_id(Long attendance_model_db_id) {
        this.attendance_model_db_id = attendance_model_db_id;
    }

    public String getAttendance_id() {
        return attendance_id;
    }

    public void setAttendance_id(String attendance_id) {
        this.attendance_id = attendance_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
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

    public int getAttendance_type() {
        return attendance_type;
    }

    public void setAttendance_type(int attendance_type) {
        this.attendance_type = attendance_type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getSign_in_form() {
        return sign_in_form;
    }

    public void setSign_in_form(int sign_in_form) {
        this.sign_in_form = sign_in_form;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
