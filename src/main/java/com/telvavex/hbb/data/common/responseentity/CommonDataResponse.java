/*
 * Response entity that carries a CommonDataEntity payload and a code string on top of the
 * BaseResponse fields, with plain accessors.
 */
package com.telvavex.hbb.data.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class CommonDataResponse extends BaseResponse{
    /**
     * Nothing here initializes the payload, so it stays null until set.
     */
    private CommonDataEntity data;
    /** A code the server hands out, e.g. the invitation code. */
    private String code;

    public CommonDataEntity getData() {
        return data;
    }

    public void setData(CommonDataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
