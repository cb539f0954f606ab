/*
 * Holds one student's attendance record as plain mutable state: record id, student id, day, time,
 * an integer status code, a leave type and image addresses. It extends ResponseEntity, so it also
 * carries whatever that base class holds. It is Serializable, so a whole record can be passed by
 * value. The images list is marked with GenericType naming ArrayList as the concrete list to
 * create.
 */
package com.telvavex.hbb.domain.attendance.models;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendanceEntity extends ResponseEntity implements Serializable {

    private String _id;  //记录id
    private String student_id; //学生id
    private String attendance_day; //考勤日期
    private String attendance_time; // 考勤时间
    /**
     * Status is an int code, but leave_type in this class is a String, while DayAttendanceEntity
     * and AttendanceDataEntity hold leave type as an int.
     */
    private int attendance_type; //考勤状态
    private String leave_type; //请假类型
    @GenericType(instantiate = ArrayList.class)
    private List<String> images; //图片地址，是个数组

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setAttendance_day(String attendance_day) {
        this.attendance_day = attendance_day;
    }

    public void setAttendance_time(String attendance_time) {
        this.attendance_time = attendance_time;
    }

    public void setAttendance_type(int attendance_type) {
        this.attendance_type = attendance_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }


    public String get_id() {
        return _id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getAttendance_day() {
        return attendance_day;
    }

    public String getAttendance_time() {
        return attendance_time;
    }

    public int getAttendance_type() {
        return attendance_type;
    }

    public String getLeave_type() {
        return leave_type;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this record; it is
     * null until setImages or the transformer fills it.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
