/*
 * Response wrapper whose data list holds folders. getYunPanFolder reports a null or empty list as
 * an EmptyException, not as a success.
 */
package com.app.data.yunpan.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

public class YunPanFolderResponse extends BaseResponse {
    private List<YunPanFolderEntity> data;

    public List<YunPanFolderEntity> getData() {
        return data;
    }

    public void setData(List<YunPanFolderEntity> data) {
        this.data = data;
    }
}
