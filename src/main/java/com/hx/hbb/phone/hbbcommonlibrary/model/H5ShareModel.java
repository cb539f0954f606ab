/*
 * Getters only: the four fields have no setter or constructor here, so any of them may read null.
 */
package com.hx.hbb.phone.hbbcommonlibrary.model;

/**
 * A web page's share request: title, subtitle, the link shared and the kind of content.
 */
public class H5ShareModel {

    private String title;
    private String subTitle;
    private String url;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
