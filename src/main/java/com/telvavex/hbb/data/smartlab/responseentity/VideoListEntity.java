/*
 * One video source in a list: cover, label, status, id, an Android stream, a live URL and the time
 * windows it is enabled in. It is Serializable so it can be passed whole.
 */
package com.telvavex.hbb.data.smartlab.responseentity;

import java.io.Serializable;

import java.util.List;

public class VideoListEntity implements Serializable {
    private String cover;
    private String label;
    /**
     * Serializing this object works only if OptionEntity and the concrete List held here are both
     * Serializable.
     */
    private List<OptionEntity> enable_options;
    /**
     * status is an int whose values are not defined in this class; an absent value reads as 0.
     */
    private int status;
    private String _id;
    /**
     * stream_android and live_url are separate fields; nothing here chooses between them.
     */
    private String stream_android;
    private String live_url;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<OptionEntity> getEnable_options() {
        return enable_options;
    }

    public void setEnable_options(List<OptionEntity> enable_options) {
        this.enable_options = enable_options;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getStream_android() {
        return stream_android;
    }

    public void setStream_android(String stream_android) {
        this.stream_android = stream_android;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }
}
