/*
 * Response wrapper extending BaseResponse whose payload is a list of ClassClassGroupDataEntity
 * items held in data, null until set.
 */
package com.telvavex.hbb.data.baby.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class ClassClassGroupResponse extends BaseResponse {
    private List<ClassClassGroupDataEntity> data;

    public List<ClassClassGroupDataEntity> getData() {
        return data;
    }

    public void setData(List<ClassClassGroupDataEntity> data) {
        this.data = data;
    }
}
