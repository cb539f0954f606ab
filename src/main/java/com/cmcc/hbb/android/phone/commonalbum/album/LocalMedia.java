/*
 * Immutable record of one media file as the album loader finds it; only the constructors set its
 * fields.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import java.io.Serializable;

/**
 * 本地媒体文件（图片或视频）：路径、修改时间、视频时长
 */
public class LocalMedia implements Serializable {
    private String path;
    private long lastUpdateAt;
    private long duration;

    public LocalMedia(String path) {
        this.path = path;
    }

    /**
     * LocalMediaLoader passes the media store's DATE_ADDED and, for videos, DURATION here; the
     * one-argument constructor leaves both at 0.
     */
    public LocalMedia(String path, long lastUpdateAt, long duration) {
        this.path = path;
        this.lastUpdateAt = lastUpdateAt;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getLastUpdateAt() {
        return lastUpdateAt;
    }

    public long getDuration() {
        return duration;
    }
}
