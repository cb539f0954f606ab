/*
 * Response body for the task request. Its IntegralTaskDataEntity payload is saved to the database
 * after a successful return code.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class IntegralTaskResponse extends BaseResponse {
    private IntegralTaskDataEntity data;

    public IntegralTaskDataEntity getData() {
        return data;
    }

    public void setData(IntegralTaskDataEntity data) {
        this.data = data;
    }

}
