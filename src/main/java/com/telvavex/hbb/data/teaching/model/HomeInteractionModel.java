/*
 * ActiveAndroid table Home_Interaction storing one interaction's data, id, date, class id and
 * status.
 */
package com.telvavex.hbb.data.teaching.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Home_Interaction")
public class HomeInteractionModel extends Model {
    @Column
    public String data;
    @Column
    public String _id;
    /**
     * date is stored as text, so sorting by it orders the values as strings.
     */
    @Column
    public String date;
    /**
     * class_id allows rows to be selected per class; no index or uniqueness is declared on it.
     */
    @Column
    public String class_id;
    /**
     * status is an int column; an unset value is stored as 0.
     */
    @Column
    public int status;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
