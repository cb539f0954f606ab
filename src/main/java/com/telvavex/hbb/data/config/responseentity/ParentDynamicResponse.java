/*
 * Response body for the parent dynamic-config request: BaseResponse fields plus a
 * ParentsDynamicConfigEntity payload that ConfigRepository publishes globally and saves as JSON.
 */
package com.telvavex.hbb.data.config.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.ParentsDynamicConfigEntity;

public class ParentDynamicResponse extends BaseResponse {

    private ParentsDynamicConfigEntity data;

    public ParentsDynamicConfigEntity getData() {
        return data;
    }

    public void setData(ParentsDynamicConfigEntity data) {
        this.data = data;
    }
}
