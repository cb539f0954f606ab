/*
 * Statistics response. The return code and error message that the repository checks come from
 * BaseResponse, and data holds a single TemperatureDataEntity.
 */
package com.telvavex.hbb.data.temperature.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class TemperatureListResponse extends BaseResponse {
   private TemperatureDataEntity  data;

    public TemperatureDataEntity getData() {
        return data;
    }

    public void setData(TemperatureDataEntity data) {
        this.data = data;
    }
}
