/*
 * Response for a folder's file listing: the BaseResponse status fields plus a list of
 * YunPanFileEntity items read by YunPanRepoImpl.getYunPanFile.
 */
package com.telvavex.hbb.data.yunpan.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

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
