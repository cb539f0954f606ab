/*
 * Work-list response: the base response fields plus a list of work items in data.
 */
package com.telvavex.hbb.data.mywork.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class MyWorkResponse extends BaseResponse {
    /**
     * May be null if the body has no data, and the repository loop does not check for that.
     */
    private List<MyWorkEntity> data;

    public List<MyWorkEntity> getData() {
        return data;
    }

    public void setData(List<MyWorkEntity> data) {
        this.data = data;
    }
}
