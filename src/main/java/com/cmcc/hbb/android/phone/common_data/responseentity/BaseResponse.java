/*
 * Carries the status fields that every server reply shares. Readers fill them by field name, so
 * the underscored names must stay equal to the JSON keys.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

/**
 * The server's envelope: return_code "0" on success, else error_code and error_msg.
 */
public class BaseResponse {
    /**
     * Kept as a String, so a success check compares text such as "0", not a number.
     */
    private String return_code;
    private String error_msg;
    private String error_code;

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

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }
}
