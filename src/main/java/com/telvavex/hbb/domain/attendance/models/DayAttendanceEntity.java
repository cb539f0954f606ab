/*
 * Plain holder for one student's attendance on a single day: record id, student id, and int codes
 * for attendance status and leave type. It has no base class and no serialization marker, and
 * every field is read and written only through its getter and setter.
 */
package com.telvavex.hbb.domain.attendance.models;

public class DayAttendanceEntity {

    private String _id;  //记录id
    private String student_id; //学生id
    private int attendance_type; //考勤状态
    private int leave_type; //请假类型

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

    public int getAttendance_type() {
        return attendance_type;
    }

    public void setAttendance_type(int attendance_type) {
        this.attendance_type = attendance_type;
    }

    public int getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(int leave_type) {
        this.leave_type = leave_type;
    }
}
