/*
 * Response body for turning a video on or off: a BaseResponse whose data field holds a single
 * VideoOpenEntity.
 */
package com.app.data.smartlab.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

/**
 * 开启/关闭视频
 */

public class VideoOpenResponse extends BaseResponse {

    private VideoOpenEntity data;

    public VideoOpenEntity getData() {
        return data;
    }

    public void setData(VideoOpenEntity data) {
        this.data = data;
    }
}
