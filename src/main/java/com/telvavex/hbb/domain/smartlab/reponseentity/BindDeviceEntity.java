/*
 * One bound device in a binding response, with its type, record id, device id and url.
 */
package com.telvavex.hbb.domain.smartlab.reponseentity;

public class BindDeviceEntity {
    private String type;
    /**
     * The record's own id, separate from device_id; its accessors keep the underscore, as get_id
     * and set_id.
     */
    private String _id;
    private String device_id;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
