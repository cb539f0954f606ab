package com.telvavex.hbb.data.attendance.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * @description 本地缓存用的出勤数据模型类
 */
@Table(name = "Attendance")
public class AttendanceModel extends Model {
    /**出勤日期*/
    @Column
    public String date;
    /**班级id*/
    @Column
    public String class_id;
    /**用户id*/
    @Column
    public String user_id;
    /**出勤原始数据*/
    @Column
    public String data;
}
