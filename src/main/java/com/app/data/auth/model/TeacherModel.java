/*
 * ActiveAndroid table row holding a teacher's _id, school id and a raw data string, reached
 * through plain getters and setters over the public column fields.
 */
package com.app.data.auth.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Teacher")
public class TeacherModel extends Model {

    /**
     * Unique indexed key: saving a row whose _id already exists replaces the stored row instead of
     * failing.
     */
    @Column(index = true, onUniqueConflict = Column.ConflictAction.REPLACE,
            unique = true)
    public String _id;

    @Column
    public String data;

    @Column
    public String school_id;


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getData() {
        return data;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setData(String data) {
        this.data = data;
    }
}
