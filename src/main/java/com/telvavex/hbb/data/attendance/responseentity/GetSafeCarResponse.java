/*
 * Response for the safe-car query, adding a typed list of records to the base response's return
 * and error fields.
 */
package com.telvavex.hbb.data.attendance.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class GetSafeCarResponse extends BaseResponse {
    private List<GetSafeCarEntity> data;

    public List<GetSafeCarEntity> getData() {
        return data;
    }

    public void setData(List<GetSafeCarEntity> data) {
        this.data = data;
    }
}
