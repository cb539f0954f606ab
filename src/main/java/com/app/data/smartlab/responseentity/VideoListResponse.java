/*
 * Response body for the video list request: a BaseResponse whose data field holds the list of
 * VideoListEntity items.
 */
package com.app.data.smartlab.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

/**
 * 视频列表response
 */

public class VideoListResponse extends BaseResponse {
    private List<VideoListEntity> data;

    public List<VideoListEntity> getData() {
        return data;
    }

    public void setData(List<VideoListEntity> data) {
        this.data = data;
    }
}
