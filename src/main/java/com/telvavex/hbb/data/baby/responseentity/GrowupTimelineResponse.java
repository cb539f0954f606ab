/*
 * Response wrapper extending BaseResponse whose data field holds a list of GrowupTimelineModel
 * items from the greendaodb package, null until set.
 */
package com.telvavex.hbb.data.baby.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModel;

import java.util.List;

public class GrowupTimelineResponse extends BaseResponse {
    private List<GrowupTimelineModel> data;

    public List<GrowupTimelineModel> getData() {
        return data;
    }

    public void setData(List<GrowupTimelineModel> data) {
        this.data = data;
    }
}
