package com.app.data.common.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

/**
 * Response whose payload is a single CommonDataEntity; status fields come from BaseResponse.
 */
public class CommonDataResponse extends BaseResponse{
    private CommonDataEntity data;

    public CommonDataEntity getData() {
        return data;
    }

    public void setData(CommonDataEntity data) {
        this.data = data;
    }
}
