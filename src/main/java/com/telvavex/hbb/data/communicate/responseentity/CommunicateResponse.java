/*
 * Response body for the contact-list request: the base response fields plus the list of classes
 * held in data.
 */
package com.telvavex.hbb.data.communicate.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class CommunicateResponse extends BaseResponse {

    private List<CommonClassEntity> data;

    public List<CommonClassEntity> getData() {
        return data;
    }

    public void setData(List<CommonClassEntity> data) {
        this.data = data;
    }
}
