/*
 * The parsed work-list reply: the BaseResponse status fields plus the list of entries, which the
 * repository rewrites in place before emitting.
 */
package com.app.data.mywork.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

public class MyWorkResponse extends BaseResponse{
    private List<MyWorkEntity> data;

    public List<MyWorkEntity> getData() {
        return data;
    }

    public void setData(List<MyWorkEntity> data) {
        this.data = data;
    }
}
