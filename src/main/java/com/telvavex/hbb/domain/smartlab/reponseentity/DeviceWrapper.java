/*
 * Serializable description of one lab entry: its record id, an enable flag, a title, a type, a
 * normal and a gray cover, and the Device it refers to.
 */
package com.telvavex.hbb.domain.smartlab.reponseentity;

import java.io.Serializable;

public class DeviceWrapper implements Serializable {
    private String _id;
    /**
     * An int, so an entry without this value reads as 0.
     */
    private int enable;
    /**
     * Java serialization of this wrapper needs this non-transient field's object to be
     * Serializable, which Device is; a null device serializes without trouble.
     */
    private Device device;
    private String title;
    private String type;
    private String cover;
    /**
     * A second cover beside cover; nothing here chooses which one is shown.
     */
    private String gray_cover;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGray_cover() {
        return gray_cover;
    }

    public void setGray_cover(String gray_cover) {
        this.gray_cover = gray_cover;
    }
}
