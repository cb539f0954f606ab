/*
 * Response body extending BaseResponse whose data field carries a list of
 * HomeContactBookStudentEntity records; no default is assigned, so it stays null until set.
 */
package com.telvavex.hbb.data.homecontactbook.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class HomeContactBookStudentResponse extends BaseResponse
{
    private List<HomeContactBookStudentEntity> data;

    public List<HomeContactBookStudentEntity> getData()
    {
        return data;
    }

    public void setData(List<HomeContactBookStudentEntity> data)
    {
        this.data = data;
    }
}
