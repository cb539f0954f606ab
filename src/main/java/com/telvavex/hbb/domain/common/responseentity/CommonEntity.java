/*
 * Generic result carrier holding a numeric return code and an error message; an unset return_code
 * reads as 0 and error_msg as null.
 */
package com.telvavex.hbb.domain.common.responseentity;

public class CommonEntity {
    private int return_code;
    private String error_msg;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
