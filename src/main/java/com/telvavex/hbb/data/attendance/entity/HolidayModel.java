/*
 * Maps rows of the ActiveAndroid table Holiday_Model, each holding a user_id, a year_month and a
 * data value stored as text.
 */
package com.telvavex.hbb.data.attendance.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Holiday_Model")
public class HolidayModel extends Model {

    @Column
    public String user_id;

    @Column
    public String year_month;

    @Column
    public String data;
}
