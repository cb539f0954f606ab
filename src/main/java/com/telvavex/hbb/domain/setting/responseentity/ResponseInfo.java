/*
 * Result carrier with a return code, a separate numeric error code and a message.
 */
package com.telvavex.hbb.domain.setting.responseentity;

public class ResponseInfo {
    private int return_code;
    /**
     * Kept apart from return_code; both are int, so a value missing from the response reads as 0,
     * not null.
     */
    private int error_code;
    private String error_msg;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
