/*
 * Response wrapper extending BaseResponse whose data field holds a list of FamilyMemberModel items
 * from the greendaodb package, null until set.
 */
package com.telvavex.hbb.data.baby.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;

import java.util.List;

public class FamilyMemberResponse extends BaseResponse{
    private List<FamilyMemberModel> data;

    public List<FamilyMemberModel> getData() {
        return data;
    }

    public void setData(List<FamilyMemberModel> data) {
        this.data = data;
    }
}
