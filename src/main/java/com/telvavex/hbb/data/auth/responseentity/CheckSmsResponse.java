/*
 * Holds return_code, error_msg and token strings with getters and setters; no field is checked or
 * interpreted here, and each is null until set.
 */
package com.telvavex.hbb.data.auth.responseentity;

public class CheckSmsResponse {
    private String return_code;
    private String error_msg;
    private String token;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
