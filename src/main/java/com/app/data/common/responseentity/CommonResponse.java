/*
 * Response entity that adds a string id and a long creation value to the fields inherited from
 * BaseResponse, read and written through plain accessors.
 */
package com.app.data.common.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

public class CommonResponse extends BaseResponse{
    private String _id;
    /**
     * A primitive long, so it reads 0 when the field was never set.
     */
    private long created_at;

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
