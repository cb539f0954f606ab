/*
 * Plain bean for one collected item as the server lists it, with every field, the creation time
 * included, kept as received text.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

/**
 * An item the user collected (a page, a moment, a courseware).
 */
public class CollectionEntity {
    /**
     * The leading underscore is part of the JSON key, which is why the accessors are get_id and
     * set_id.
     */
    private String _id;
    private String address;
    private String created_at;
    private String title;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
