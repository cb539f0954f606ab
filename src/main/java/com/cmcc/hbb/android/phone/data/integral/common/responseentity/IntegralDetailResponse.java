/*
 * Response body for the detail request. The return code and error fields come from BaseResponse,
 * and the payload is an IntegralDetailDataEntity whose items must be non-empty.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class IntegralDetailResponse extends BaseResponse {
    private IntegralDetailDataEntity data;

    public IntegralDetailDataEntity getData() {

        return data;
    }

    public void setData(IntegralDetailDataEntity data) {

        this.data = data;
    }
}
