/*
 * Response wrapper extending BaseResponse whose data field holds a single ClassStatisticsEntity
 * rather than a list.
 */
package com.telvavex.hbb.data.baby.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class ClassStatisticsResponse extends BaseResponse {

    private ClassStatisticsEntity data;

    public ClassStatisticsEntity getData() {
        return data;
    }

    public void setData(ClassStatisticsEntity data) {
        this.data = data;
    }

}
