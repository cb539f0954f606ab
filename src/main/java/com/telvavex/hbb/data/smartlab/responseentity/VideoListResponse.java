/*
 * Typed response for the video list: the shared BaseResponse fields plus a data list of
 * VideoListEntity items.
 */
package com.telvavex.hbb.data.smartlab.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class VideoListResponse extends BaseResponse {
    private List<VideoListEntity> data;

    public List<VideoListEntity> getData() {
        return data;
    }

    public void setData(List<VideoListEntity> data) {
        this.data = data;
    }
}
