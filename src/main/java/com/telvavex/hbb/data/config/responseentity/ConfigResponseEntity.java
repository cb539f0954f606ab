/*
 * Response body for the general config request: BaseResponse fields plus a ConfigDataEntity
 * payload that ConfigRepository emits on success.
 */
package com.telvavex.hbb.data.config.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;

public class ConfigResponseEntity extends BaseResponse {

    private ConfigDataEntity data;

    public ConfigDataEntity getData() {
        return data;
    }

    public void setData(ConfigDataEntity data) {
        this.data = data;
    }
}
