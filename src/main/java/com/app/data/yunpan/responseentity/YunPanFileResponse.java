/*
 * Response wrapper whose data list holds the files of a folder. getYunPanFile treats a null or
 * empty list as an EmptyException.
 */
package com.app.data.yunpan.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

public class YunPanFileResponse extends BaseResponse {
    private List<YunPanFileEntity> data;

    public List<YunPanFileEntity> getData() {
        return data;
    }

    public void setData(List<YunPanFileEntity> data) {
        this.data = data;
    }
}
