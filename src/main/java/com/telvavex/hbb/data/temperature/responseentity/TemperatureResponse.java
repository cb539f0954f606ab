/*
 * Response for today's readings. It holds the BaseResponse status fields plus a list of
 * TemperatureEntity, which the repository rejects when null or empty.
 */
package com.telvavex.hbb.data.temperature.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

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
