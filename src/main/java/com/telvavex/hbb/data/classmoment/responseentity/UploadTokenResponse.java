/*
 * Holds return_code as a string next to a token. Callers therefore compare text, such as "0", not
 * a number.
 */
package com.telvavex.hbb.data.classmoment.responseentity;

public class UploadTokenResponse {
    private String return_code;
    private String token;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
