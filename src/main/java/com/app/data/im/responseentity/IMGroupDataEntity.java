/*
 * Server response for the student query: the BaseResponse envelope plus a package-visible list of
 * ClassStudentsEntity records.
 */
package com.app.data.im.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

public class IMGroupDataEntity extends BaseResponse{
    List<ClassStudentsEntity> data;

    public List<ClassStudentsEntity> getData() {
        return data;
    }

    public void setData(List<ClassStudentsEntity> data) {
        this.data = data;
    }
}
