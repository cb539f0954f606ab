/*
 * An ActiveAndroid table row with three string columns: class_id, date and data. class_id has no
 * accessors, so it is read and written only through its public field.
 */
package com.telvavex.hbb.data.attendance.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "AttendanceHistory")
public class AttendanceHistoryModel extends Model {
    @Column
    public String class_id;
    @Column
    public String date;
    @Column
    public String data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
