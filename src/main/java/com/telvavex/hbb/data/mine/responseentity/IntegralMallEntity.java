/*
 * Points mall reply: a page URL plus the exchange cap and the exchange ratio.
 */
package com.telvavex.hbb.data.mine.responseentity;

public class IntegralMallEntity {
    private String url;
    /**
     * change_max and change_ratio are strings, so any arithmetic on them needs parsing first, and
     * parsing fails on empty or non-numeric text.
     */
    private String change_max;
    private String change_ratio;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChange_max() {
        return change_max;
    }

    public void setChange_max(String change_max) {
        this.change_max = change_max;
    }

    public String getChange_ratio() {
        return change_ratio;
    }

    public void setChange_ratio(String change_ratio) {
        this.change_ratio = change_ratio;
    }
}
