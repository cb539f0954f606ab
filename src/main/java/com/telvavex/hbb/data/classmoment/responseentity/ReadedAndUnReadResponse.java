/*
 * Top level of the read-status JSON that the repository parses; everything sits under data, which
 * is null if the key is missing.
 */
package com.telvavex.hbb.data.classmoment.responseentity;

public class ReadedAndUnReadResponse {
    private ReadedAndUnReadDataEntity data;

    public ReadedAndUnReadDataEntity getData() {
        return data;
    }

    public void setData(ReadedAndUnReadDataEntity data) {
        this.data = data;
    }
}
