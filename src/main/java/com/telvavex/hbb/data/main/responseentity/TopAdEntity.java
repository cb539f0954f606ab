/*
 * Top banner advert made of three URL strings, none parsed or checked here.
 */
package com.telvavex.hbb.data.main.responseentity;

public class TopAdEntity {
    /**
     * url is separate from img_url and link_url; this class does not relate the three.
     */
    private String url;
    private String img_url;
    private String link_url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
