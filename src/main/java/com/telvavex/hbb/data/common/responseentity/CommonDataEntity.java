/*
 * Holds a url, an _id and a creation time; created_at is a long and is 0 when it is not set.
 */
package com.telvavex.hbb.data.common.responseentity;

public class CommonDataEntity {
    private String url;
    private String _id;
    private long created_at;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
