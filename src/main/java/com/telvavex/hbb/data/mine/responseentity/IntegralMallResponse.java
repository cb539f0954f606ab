/*
 * Response wrapper carrying a single IntegralMallEntity as data, next to the BaseResponse fields.
 */
package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class IntegralMallResponse extends BaseResponse {
    private IntegralMallEntity data;

    public IntegralMallEntity getData() {
        return data;
    }

    public void setData(IntegralMallEntity data) {
        this.data = data;
    }

}
