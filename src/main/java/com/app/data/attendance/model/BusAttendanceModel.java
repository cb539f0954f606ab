/*
 * Holds bus attendance records in two lists, enter and leave. Each list contains BusAttendance
 * entries, whose fields are plain strings with getters and setters and no conversion.
 */
package com.app.data.attendance.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交考勤数据
 */
public class BusAttendanceModel {
    /**
     * Both lists start empty, so the getters return a non-null list unless a setter is given null.
     */
    private List<BusAttendance> enter=new ArrayList<>();
    private List<BusAttendance> leave = new ArrayList<>();
    /**
     * The setters keep the passed list itself, so later changes by the caller show through the
     * getters.
     */
    public void setEnter(List<BusAttendance> enter) {
        this.enter = enter;
    }

    public void setLeave(List<BusAttendance> leave) {
        this.leave = leave;
    }

    public List<BusAttendance> getEnter() {
        return enter;
    }

    public List<BusAttendance> getLeave() {
        return leave;
    }

    /**
     * One record holds the record id, the student id and name, the attendance time and type, and
     * the creation time, all as raw strings.
     */
    public static class BusAttendance {
        private String _id;
        private String student_id;
        private String student_name;
        private String attendance_time;
        private String attendance_type;
        private String created_at;

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public void setAttendance_time(String attendance_time) {
            this.attendance_time = attendance_time;
        }

        public void setAttendance_type(String attendance_type) {
            this.attendance_type = attendance_type;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String get_id() {
            return _id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getAttendance_time() {
            return attendance_time;
        }

        public String getAttendance_type() {
            return attendance_type;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
