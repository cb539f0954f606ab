/*
 * Response wrapper whose data is a single MineBabyEntity object rather than a list.
 */
package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class MineBabyListResponse extends BaseResponse {

    private MineBabyEntity data;

    public MineBabyEntity getData() {
        return data;
    }

    public void setData(MineBabyEntity data) {
        this.data = data;
    }
}
