/*
 * Response for the school's folder listing: the BaseResponse status fields plus a list of
 * YunPanFolderEntity items read by YunPanRepoImpl.getYunPanFolder.
 */
package com.telvavex.hbb.data.yunpan.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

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
