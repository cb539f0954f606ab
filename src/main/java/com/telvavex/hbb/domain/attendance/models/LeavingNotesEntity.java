/*
 * A leave note for one student: its id, the attendance ids it covers, when it was created, its
 * leave type, and the student's id, name and avatar. All fields are plain mutable values with no
 * checks.
 */
package com.telvavex.hbb.domain.attendance.models;

import java.util.List;

public class LeavingNotesEntity {
    private String _id;
    /**
     * The list is stored and returned by reference, so changes made through the getter reach this
     * object.
     */
    private List<String> attendances;
    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    private long created_at;
    /**
     * An int here, while LeaveAttendanceRequestEntity carries leave_type as a String; convert it
     * when moving a value between the two.
     */
    private int leave_type;
    private String student_id;
    private String student_name;
    private String student_avatar;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public List<String> getAttendances() {
        return attendances;
    }

    public void setAttendances(List<String> attendances) {
        this.attendances = attendances;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(int leave_type) {
        this.leave_type = leave_type;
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
}
