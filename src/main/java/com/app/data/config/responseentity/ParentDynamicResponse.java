/*
 * Parent-role dynamic config response: the BaseResponse fields plus the parents payload, which
 * ConfigRepository stores in GlobalConstants when return_code is "0".
 */
package com.app.data.config.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.envconfigs.dynamicconfig.parents.ParentsDynamicConfigEntity;

public class ParentDynamicResponse extends BaseResponse {


    private ParentsDynamicConfigEntity data;



    public ParentsDynamicConfigEntity getData() {
        return data;
    }

    public void setData(ParentsDynamicConfigEntity data) {
        this.data = data;
    }


}
