/*
 * Wraps a single CommonDataEntity as the data payload of a BaseResponse; getData returns null when
 * nothing has set it.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.responseentity.CommonDataEntity;

public class AddContactResponse extends BaseResponse {
    private CommonDataEntity data;

    public CommonDataEntity getData() {
        return data;
    }

    public void setData(CommonDataEntity data) {
        this.data = data;
    }
}
