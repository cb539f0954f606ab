/*
 * Pairs a phone number with an sms_code string. The two-argument constructor fills both; the empty
 * constructor leaves both null for the setters.
 */
package com.telvavex.hbb.data.auth.requestentity;

public class CheckSmsParam {
    private String phone;
    private String sms_code;

    public CheckSmsParam() {
    }

    public CheckSmsParam(String phone, String sms_code) {
        this.phone = phone;
        this.sms_code = sms_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }
}
