/*
 * ActiveAndroid table row that holds a text data column for one user, class and date, all stored
 * as strings.
 */
package com.app.data.attendance.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Desc: 考勤数据储存model
 */
@Table(name = "Attendance")
public class AttendanceModel extends Model {
    @Column
    public String user_id;
    @Column
    public String class_id;
    @Column
    public String date;
    @Column
    public String data;
}
