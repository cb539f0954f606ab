/*
 * Holds one student's attendance entry as four strings (id, name, time and type), each with a
 * getter and setter.
 */
package com.telvavex.hbb.data.attendance.entity;

public class BusAttendanceEntity {
    private String student_id;
    private String student_name;

    public BusAttendanceEntity() {
    }

    /**
     * Sets all four fields at once; the empty constructor leaves every field null for the setters
     * to fill.
     */
    public BusAttendanceEntity(String student_id, String student_name, String attendance_time, String attendance_type) {
        this.student_id = student_id;
        this.student_name = student_name;
        this.attendance_time = attendance_time;
        this.attendance_type = attendance_type;
    }

    /**
     * Declared after the constructors, yet Java sets field defaults before any constructor body
     * runs, so this order changes nothing.
     */
    private String attendance_time;
    private String attendance_type;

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
}
