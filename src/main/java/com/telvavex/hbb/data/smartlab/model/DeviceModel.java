/*
 * ActiveAndroid table Device storing a device's id, its user id and a data string as columns.
 */
package com.telvavex.hbb.data.smartlab.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Extends Model, whose own id is separate from the _id column declared here.
 */
@Table(name = "Device")
public class DeviceModel extends Model {
    @Column
    public String _id;
    @Column
    public String user_id;
    /**
     * data is a single string column; this class does not parse anything it holds.
     */
    @Column
    public String data;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
