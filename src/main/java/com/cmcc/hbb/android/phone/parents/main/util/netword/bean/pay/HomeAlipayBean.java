/*
 * Gson data holder for two string fields, ios and public, with plain getters and setters.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword.bean.pay;

import com.google.gson.annotations.SerializedName;

public class HomeAlipayBean {

    private String ios;
    /**
     * public is a Java keyword, so the JSON key "public" is mapped onto the field publicX.
     */
    @SerializedName("public")
    private String publicX;

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getPublicX() {
        return publicX;
    }

    public void setPublicX(String publicX) {
        this.publicX = publicX;
    }
}
