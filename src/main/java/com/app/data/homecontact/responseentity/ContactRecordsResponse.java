/*
 * Response wrapper whose data is a list of FamilyContactDateRecordEntity. It is null until
 * assigned.
 */
package com.app.data.homecontact.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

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
