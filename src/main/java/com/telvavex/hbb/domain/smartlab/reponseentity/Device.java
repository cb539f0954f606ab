/*
 * Serializable pair of a device's url and id, nested inside DeviceWrapper.
 */
package com.telvavex.hbb.domain.smartlab.reponseentity;

import java.io.Serializable;

public class Device implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Declared after the url accessors but part of the same object.
     */
    private String device_id;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
