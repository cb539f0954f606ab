/*
 * Describes the video of one moment. cover_url and video_url are private and reached through
 * accessors, while the public local paths and Long progress values track the files on the device
 * and how far each has uploaded. It is Serializable, and every field is a String or Long, so Java
 * serialization writes the local state along with the addresses.
 */
package com.telvavex.hbb.domain.classmoment.requestentity;

import java.io.Serializable;

public class VideoEntity implements Serializable{

    private String cover_url;
    private String video_url;
    public String localCoverUrl; // 封面在本地的地址
    public String localVideoUrl; // 视频在本地的地址
    /**
     * Boxed Longs start as null rather than 0, so unboxing either value before it is set throws a
     * NullPointerException.
     */
    public Long coverProgress; // 视频封面上传进度
    public Long videoProgress; // 视频文件上传进度

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getLocalCoverUrl() {
        return localCoverUrl;
    }

    public void setLocalCoverUrl(String localCoverUrl) {
        this.localCoverUrl = localCoverUrl;
    }

    public String getLocalVideoUrl() {
        return localVideoUrl;
    }

    public void setLocalVideoUrl(String localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
    }

    public Long getCoverProgress() {
        return coverProgress;
    }

    public void setCoverProgress(Long coverProgress) {
        this.coverProgress = coverProgress;
    }

    public Long getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(Long videoProgress) {
        this.videoProgress = videoProgress;
    }
}
