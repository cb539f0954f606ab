package com.app.android.integral_data.common.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

/**
 * Detail response; data holds the item list and is null when the server sends none.
 */
public class IntegralDetailResponse extends BaseResponse {
    private IntegralDetailDataEntity data;

    public IntegralDetailDataEntity getData() {

        return data;
    }

    public void setData(IntegralDetailDataEntity data) {

        this.data = data;
    }
}
