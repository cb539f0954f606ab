/*
 * Response wrapper adding a single CommentDataEntity, held in data, to BaseResponse.
 */
package com.app.data.homecontact.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

public class CommentResponse extends BaseResponse {
    private CommentDataEntity data;

    public CommentDataEntity getData() {
        return data;
    }

    public void setData(CommentDataEntity data) {
        this.data = data;
    }

}
