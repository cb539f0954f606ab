package com.app.android.integral_data.common.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

/**
 * Task response; its data is also what gets cached as JSON by the task converter.
 */
public class IntegralTaskResponse extends BaseResponse {
    private IntegralTaskDataEntity data;

    public IntegralTaskDataEntity getData() {
        return data;
    }

    public void setData(IntegralTaskDataEntity data) {
        this.data = data;
    }

}
