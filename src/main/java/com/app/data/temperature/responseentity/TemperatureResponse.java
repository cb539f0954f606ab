/*
 * Response wrapper whose payload is a plain list of TemperatureEntity items, not the
 * line-plus-statistics object used by TemperatureListResponse.
 */
package com.app.data.temperature.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

public class TemperatureResponse extends BaseResponse {
    private List<TemperatureEntity> data;

    public List<TemperatureEntity> getData() {
        return data;
    }

    public void setData(List<TemperatureEntity> data) {
        this.data = data;
    }
}
