/*
 * Response wrapper whose data is a list of CollectionEntity items, added to the fields that
 * BaseResponse declares.
 */
package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;

import java.util.List;

public class CollectionResponse extends BaseResponse {

    private List<CollectionEntity> data;

    public List<CollectionEntity> getData() {
        return data;
    }

    public void setData(List<CollectionEntity> data) {
        this.data = data;
    }

}
