/*
 * Holds an item's url, title and desc strings, a nested NewestSessionEntity in session, and
 * visit_count and thumbup_count as ints. The strings and session stay null until set, while the
 * counts are primitives that start at 0.
 */
package com.telvavex.hbb.data.baby.responseentity;

public class NewestEntity {
    private String url;
    private String title;
    private String desc;
    /**
     * A nested object, so getSession may return null and needs a check before use.
     */
    private NewestSessionEntity session;
    private int visit_count;
    private int thumbup_count;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public NewestSessionEntity getSession() {
        return session;
    }

    public void setSession(NewestSessionEntity session) {
        this.session = session;
    }

    public int getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(int visit_count) {
        this.visit_count = visit_count;
    }

    public int getThumbup_count() {
        return thumbup_count;
    }

    public void setThumbup_count(int thumbup_count) {
        this.thumbup_count = thumbup_count;
    }
}
