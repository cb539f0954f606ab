/*
 * Holds a set of server address strings, each with a plain getter and setter and no checks or
 * defaults, so any field reads null until set. Several names match fields of EnvConfigEntity, but
 * the two classes share no state, and a value set in one is not seen by the other.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

public class ServerConfigEntity {

    private String childPage_server_address;

    private String api_endpoint;

    /**
     * A single czda address, whereas EnvConfigEntity keeps separate parent and teacher ones.
     */
    private String czda_endpoint;

    private String zimg_upload_endpoint;
    private String zimg_download_endpoint;

    private String parent_cms_endpoint;
    private String teacher_cms_endpoint;

    /**
     * Accessors for the zimg and cms fields come before those of the fields declared first, and
     * declaration order has no effect on behaviour.
     */
    public String getZimg_upload_endpoint() {
        return zimg_upload_endpoint;
    }

    public void setZimg_upload_endpoint(String zimg_upload_endpoint) {
        this.zimg_upload_endpoint = zimg_upload_endpoint;
    }

    public String getZimg_download_endpoint() {
        return zimg_download_endpoint;
    }

    public void setZimg_download_endpoint(String zimg_download_endpoint) {
        this.zimg_download_endpoint = zimg_download_endpoint;
    }

    public String getParent_cms_endpoint() {
        return parent_cms_endpoint;
    }

    public void setParent_cms_endpoint(String parent_cms_endpoint) {
        this.parent_cms_endpoint = parent_cms_endpoint;
    }

    public String getTeacher_cms_endpoint() {
        return teacher_cms_endpoint;
    }

    public void setTeacher_cms_endpoint(String teacher_cms_endpoint) {
        this.teacher_cms_endpoint = teacher_cms_endpoint;
    }

    public String getChildPage_server_address() {
        return childPage_server_address;
    }

    public void setChildPage_server_address(String childPage_server_address) {
        this.childPage_server_address = childPage_server_address;
    }

    public String getApi_endpoint() {
        return api_endpoint;
    }

    public void setApi_endpoint(String api_endpoint) {
        this.api_endpoint = api_endpoint;
    }

    public String getCzda_endpoint() {
        return czda_endpoint;
    }

    public void setCzda_endpoint(String czda_endpoint) {
        this.czda_endpoint = czda_endpoint;
    }
}
