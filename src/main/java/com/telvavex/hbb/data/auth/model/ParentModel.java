/*
 * Maps an ActiveAndroid table named Parent that holds one string payload per record, keyed by _id,
 * with plain getters and setters.
 */
package com.telvavex.hbb.data.auth.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Parent")
public class ParentModel extends Model {
    @Column
    public String data;
    /**
     * The column is unique with REPLACE, so saving a row whose _id already exists replaces the
     * stored row. It is indexed for lookups by _id.
     */
    @Column(unique = true, onUniqueConflict = Column.ConflictAction.REPLACE, index = true)
    public String _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
