/*
 * Holds five display strings for one item (content, title, image, url and cover), each with a
 * getter and setter and null until set. Nothing here checks that url, image or cover are
 * well-formed addresses.
 */
package com.telvavex.hbb.data.baby.responseentity;

public class FeaturesEntity {
    private String content;
    private String title;
    private String image;
    private String url;
    private String cover;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
