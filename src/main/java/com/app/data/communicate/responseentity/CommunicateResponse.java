/*
 * Response body for the class-students request: the fields of BaseResponse plus the list of class
 * entries in data.
 */
package com.app.data.communicate.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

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
