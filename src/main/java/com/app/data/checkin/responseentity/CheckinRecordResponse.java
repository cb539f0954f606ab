/*
 * Response envelope for the attendance list: BaseResponse supplies the status fields, and data
 * holds the CheckinRecordEntity list that the repository emits.
 */
package com.app.data.checkin.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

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
