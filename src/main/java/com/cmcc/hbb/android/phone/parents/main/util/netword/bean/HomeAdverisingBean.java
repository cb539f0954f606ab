/*
 * Advert fields that Gson reads from a server reply; there are only getters, so the values come
 * only from parsing.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword.bean;

/**
 * An advert: small and big image, title, the page it opens and how that page is shown (1 vue page, 2 plain H5).
 */
public class HomeAdverisingBean {

    private String img_1;
    private String img_2;
    private String title;
    private String url;
    /**
     * Kept as a string, so it is compared with "1" or "2" as text, not as numbers.
     */
    private String type;

    public String getImg_1() {
        return img_1;
    }

    public String getImg_2() {
        return img_2;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
