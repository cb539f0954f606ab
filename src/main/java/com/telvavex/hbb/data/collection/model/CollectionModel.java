/*
 * Maps one collection entry to a row of the ActiveAndroid table "Collection". Each @Column without
 * a name uses the field's own name as its column name.
 */
package com.telvavex.hbb.data.collection.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Collection")
public class CollectionModel extends Model {
    @Column
    public String _id;
    /**
     * date is stored as a long and is 0 until set.
     */
    @Column
    public long date;
    @Column
    public String url;
    /**
     * data is a free-form string column; nothing here parses or limits it.
     */
    @Column
    public String data;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
