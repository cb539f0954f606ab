/*
 * Carries a moment's video as the cover_url and video_url strings, a pair of local urls, and a
 * Long progress value each for cover and video. The four local and progress fields are public and
 * also have accessors, so they can be written either way.
 */
package com.app.domain.classmoment.requestentity;

public class VideoEntity {
    private String cover_url;
    private String video_url;
    /**
     * The progress fields are boxed Long, so they stay null until set; unboxing them to long
     * without a null check throws NullPointerException.
     */
    public Long coverProgress;
    public Long videoProgress;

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

    public String localCoverUrl;
    public String localVideoUrl;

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
