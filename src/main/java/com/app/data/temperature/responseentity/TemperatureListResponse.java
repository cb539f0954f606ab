/*
 * Response wrapper that adds one TemperatureDataEntity payload to the fields inherited from
 * BaseResponse; data stays null until set.
 */
package com.app.data.temperature.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

public class TemperatureListResponse extends BaseResponse {

    private TemperatureDataEntity data;

    public TemperatureDataEntity getData() {
        return data;
    }

    public void setData(TemperatureDataEntity data) {
        this.data = data;
    }
}
