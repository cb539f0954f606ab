/*
 * Response wrapper adding a CommonDataEntity payload, held in data, to the BaseResponse fields.
 */
package com.app.data.homecontact.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.data.common.responseentity.CommonDataEntity;

public class AddContactResponse extends BaseResponse {
    private CommonDataEntity data;

    public CommonDataEntity getData() {
        return data;
    }

    public void setData(CommonDataEntity data) {
        this.data = data;
    }
}
