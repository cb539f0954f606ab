/*
 * Response wrapper extending BaseResponse whose data payload is a list of
 * FamilyContactDateRecordEntity items. The getter returns the stored list itself, which is null
 * when never set.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class ContactRecordsResponse extends BaseResponse {
    private List<FamilyContactDateRecordEntity> data;

    public List<FamilyContactDateRecordEntity> getData() {
        return data;
    }

    public void setData(List<FamilyContactDateRecordEntity> data) {
        this.data = data;
    }
}
