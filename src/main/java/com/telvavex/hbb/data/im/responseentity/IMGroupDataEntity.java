/*
 * Response body extending BaseResponse whose package-private data field holds the
 * ClassStudentsEntity list that IMGroupGetStudentsRepoImpl reads.
 */
package com.telvavex.hbb.data.im.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class IMGroupDataEntity extends BaseResponse {
    List<ClassStudentsEntity> data;

    public List<ClassStudentsEntity> getData() {
        return data;
    }

    public void setData(List<ClassStudentsEntity> data) {
        this.data = data;
    }
}
