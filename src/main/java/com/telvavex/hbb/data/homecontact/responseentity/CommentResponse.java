/*
 * Response wrapper extending BaseResponse whose data payload is a CommentDataEntity, stored and
 * returned with no conversion.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class CommentResponse extends BaseResponse {
    private CommentDataEntity data;

    public CommentDataEntity getData() {
        return data;
    }

    public void setData(CommentDataEntity data) {
        this.data = data;
    }
}
