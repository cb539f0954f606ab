/*
 * Holds phone, sms_code and password as plain strings. Its three-argument constructor assigns them
 * in that order, and a mix-up between them compiles silently because they share a type; the
 * no-argument constructor leaves all three null.
 */
package com.telvavex.hbb.data.auth.requestentity;

public class RegisterPwdParam {
    private String phone;
    private String sms_code;
    private String password;

    public RegisterPwdParam() {
    }

    public RegisterPwdParam(String phone, String sms_code, String password) {
        this.phone = phone;
        this.sms_code = sms_code;
        this.password = password;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
