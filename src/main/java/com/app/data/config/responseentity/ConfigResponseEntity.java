/*
 * Response body for the config call: the BaseResponse fields plus the ConfigDataEntity that
 * ConfigRepository emits when the error code is "0".
 */
package com.app.data.config.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.envconfigs.entity.ConfigDataEntity;

public class ConfigResponseEntity extends BaseResponse {

    private ConfigDataEntity data;

    public ConfigDataEntity getData() {
        return data;
    }

    public void setData(ConfigDataEntity data) {
        this.data = data;
    }
}
