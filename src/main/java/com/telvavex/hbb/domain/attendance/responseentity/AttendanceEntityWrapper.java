/*
 * Groups the attendance records of one date under that date string. The class is Serializable, so
 * every AttendanceEntity in the list must also be serializable for the wrapper to serialize.
 */
package com.telvavex.hbb.domain.attendance.responseentity;

import java.io.Serializable;

import java.util.List;

import java.util.ArrayList;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;

public class AttendanceEntityWrapper implements Serializable {
    private String date;
    private List<AttendanceEntity> attendanceEntities;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AttendanceEntity> getAttendanceEntities() {
        return attendanceEntities;
    }

    public void setAttendanceEntities(List<AttendanceEntity> attendanceEntities) {
        this.attendanceEntities = attendanceEntities;
    }
}
