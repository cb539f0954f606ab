/*
 * Carries one phone string; the one-argument constructor sets it, while the empty one leaves it
 * null.
 */
package com.telvavex.hbb.data.auth.requestentity;

public class CheckPhoneParam {
    private String phone;

    public CheckPhoneParam() {
    }

    public CheckPhoneParam(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
