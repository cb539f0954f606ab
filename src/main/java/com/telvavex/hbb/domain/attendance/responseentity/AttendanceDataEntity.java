/*
 * Holds one row of a student attendance list: record id, student id, avatar, name, phone, and int
 * codes for attendance status and leave type. It is the element type of the data list in
 * StudentAttendanceListRespEn.
 */
package com.telvavex.hbb.domain.attendance.responseentity;

/**
 * 每个数据的实体类
 */

public class AttendanceDataEntity {
    private String _id; //记录id
    private String student_id; //学生id
    private String student_avatar; //学生头像
    private String student_name; //学生姓名

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setAttendance_type(int attendance_type) {
        this.attendance_type = attendance_type;
    }


    public void setLeave_type(int leave_type) {
        this.leave_type = leave_type;
    }

    public String get_id() {
        return _id;
    }

    public String getStudent_id() {
        return student_id;
    }


    public int getAttendance_type() {
        return attendance_type;
    }


    public int getLeave_type() {
        return leave_type;
    }

    /**
     * These fields are declared after the accessors that use them; field order in Java does not
     * change behaviour.
     */
    private int attendance_type; //考勤状态
    private int leave_type; //请假类型
    /**
     * Public and with no getter or setter, unlike the other fields; nothing in this class assigns
     * it, so it stays null until outside code writes it directly.
     */
    public String namePinYin;
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
