/*
 * Carries a phone, a pic_code and a client_code string. The three-argument constructor takes them
 * in that order, which matters because all three are strings and swapped arguments still compile;
 * the empty constructor leaves them null.
 */
package com.telvavex.hbb.data.auth.requestentity;

public class FindSmsParam {
    private String phone;
    private String pic_code;
    private String client_code;

    public FindSmsParam() {
    }

    public FindSmsParam(String phone, String pic_code, String client_code) {
        this.phone = phone;
        this.pic_code = pic_code;
        this.client_code = client_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic_code() {
        return pic_code;
    }

    public void setPic_code(String pic_code) {
        this.pic_code = pic_code;
    }

    public String getClient_code() {
        return client_code;
    }

    public void setClient_code(String client_code) {
        this.client_code = client_code;
    }
}
