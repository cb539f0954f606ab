/*
 * ActiveAndroid table that stores one data string per user id.
 */
package com.telvavex.hbb.data.config.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "dynamic_config")
public class DynamicConfigModel extends Model {

    /**
     * The unique index with REPLACE makes saving a second row for the same user id overwrite the
     * earlier one, so each user keeps one config row.
     */
    @Column(index = true,unique = true,onUniqueConflict = Column.ConflictAction.REPLACE)
    public String current_user_id ;

    @Column
    public String data;

    public DynamicConfigModel() {
        super();
    }

    public String getCurrent_user_id() {
        return current_user_id;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }



    public DynamicConfigModel(String current_user_id, String data) {
        // Chains to the no-argument constructor so the Model setup runs before the fields are
        // assigned.
        this();
        this.current_user_id = current_user_id;
        this.data = data;
    }
}
