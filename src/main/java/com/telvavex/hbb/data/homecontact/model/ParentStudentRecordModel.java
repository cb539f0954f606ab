/*
 * Persists one user's record payload as an ActiveAndroid row in table Parent_Student_Record,
 * pairing a user_id with a data String that is stored as given.
 */
package com.telvavex.hbb.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Parent_Student_Record")
public class ParentStudentRecordModel extends Model {
    @Column
    public String user_id;
    @Column
    public String data;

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
