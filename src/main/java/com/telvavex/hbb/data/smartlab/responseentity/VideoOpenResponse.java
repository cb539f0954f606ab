/*
 * Typed response for the video-open check, adding one VideoOpenEntity data field to BaseResponse.
 */
package com.telvavex.hbb.data.smartlab.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class VideoOpenResponse extends BaseResponse {
    private VideoOpenEntity data;

    public VideoOpenEntity getData() {
        return data;
    }

    public void setData(VideoOpenEntity data) {
        this.data = data;
    }
}
