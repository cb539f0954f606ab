/*
 * Extends BaseResponse with a data list of GetSafeCarEntity rows, the shape JsonParser fills for
 * getSafeCarInfo.
 */
package com.app.data.attendance.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

public class GetSafeCarResponse extends BaseResponse{

    private List<GetSafeCarEntity> data;

    public List<GetSafeCarEntity> getData() {
        return data;
    }

    public void setData(List<GetSafeCarEntity> data) {
        this.data = data;
    }
}
