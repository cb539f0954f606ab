/*
 * A pushed notice as parsed by Gson.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword.bean;

/**
 * A notice pushed to all parents: title, subtitle, time, the page it opens and how (1 vue page, 2 plain H5).
 */
public class PushSystemBean {

    private String title;
    private String subtitle;
    private String create_time;
    private String url;
    /**
     * Kept as a string, so it is compared with "1" or "2" as text.
     */
    private String type;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The only setter, so the url is the one field that code can replace after parsing.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }
}
