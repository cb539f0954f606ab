/*
 * Response envelope for a tag list that holds a status, a message and the list of tag entries.
 */
package com.telvavex.hbb.domain.homecontact.responseentity;

import java.util.List;

public class GetTagListRespEn {
    /**
     * Kept as a String here, while CommonEntity and ResponseInfo hold return_code as an int, so
     * this code is compared as text and not as a number.
     */
    private String return_code;
    private String error_msg;
    private List<TagDataEntity> data;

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

    public List<TagDataEntity> getData() {
        return data;
    }

    public void setData(List<TagDataEntity> data) {
        this.data = data;
    }
}
