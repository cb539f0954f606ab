/*
 * ActiveAndroid row in the Holiday_Model table that keeps one user's holiday data for one
 * year-month as a single string.
 */
package com.app.data.attendance.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * desc: 节假日model
 */
@Table(name = "Holiday_Model")
public class HolidayModel extends Model {

    @Column
    public String user_id;
    @Column
    public String year_month;
    @Column
    public String data;


}
