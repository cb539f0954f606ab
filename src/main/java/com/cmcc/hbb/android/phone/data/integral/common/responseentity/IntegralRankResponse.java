/*
 * Response body for both rank requests. It adds a list payload to the BaseResponse fields, and
 * IntegralRepoimpl treats a null or empty list as EmptyException.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class IntegralRankResponse extends BaseResponse {
    private List<IntegralRankEntity> data;

    public List<IntegralRankEntity> getData() {

        return data;
    }

    public void setData(List<IntegralRankEntity> data) {

        this.data = data;
    }
}
