/*
 * A version check answer: return_code is kept as a string, and data is a VersionEntity that stays
 * null when missing.
 */
package com.telvavex.hbb.data.common.responseentity;

public class VersionCheckReponse {
    private String return_code;
    private VersionEntity data;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public VersionEntity getData() {
        return data;
    }

    public void setData(VersionEntity data) {
        this.data = data;
    }
}
