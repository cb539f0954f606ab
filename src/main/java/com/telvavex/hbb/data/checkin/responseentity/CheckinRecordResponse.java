/*
 * Wraps a list of CheckinRecordEntity in data, alongside whatever BaseResponse adds. The list
 * stays null until setData is called.
 */
package com.telvavex.hbb.data.checkin.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class CheckinRecordResponse extends BaseResponse {

    private List<CheckinRecordEntity> data;

    public List<CheckinRecordEntity> getData() {
        return data;
    }

    public void setData(List<CheckinRecordEntity> data) {
        this.data = data;
    }

}
