/*
 * Response envelope for a timecard list: it adds a data list of TimecardModel rows to the shared
 * BaseResponse fields, and the list is filled in when the response body is deserialized.
 */
package com.telvavex.hbb.data.timecard.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.greendaodb.TimecardModel;

import java.util.List;

public class TimecardListResponse extends BaseResponse {
    List<TimecardModel> data;

    public List<TimecardModel> getData() {
        return data;
    }

    public void setData(List<TimecardModel> data) {
        this.data = data;
    }
}
