/*
 * Extends BaseResponse with a data list of TopAdEntity that is null until set; TopAdEntity
 * resolves from this same package because no import names it.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class TopAdResponse extends BaseResponse {
    private List<TopAdEntity> data;

    public List<TopAdEntity> getData() {
        return data;
    }

    public void setData(List<TopAdEntity> data) {
        this.data = data;
    }
}
