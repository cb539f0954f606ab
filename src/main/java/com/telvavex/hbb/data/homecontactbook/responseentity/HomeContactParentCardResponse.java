/*
 * Response body extending BaseResponse that carries a list of HomeContactParentCardEntity records
 * in data, with plain get and set access and no default value.
 */
package com.telvavex.hbb.data.homecontactbook.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class HomeContactParentCardResponse extends BaseResponse
{
    private List<HomeContactParentCardEntity> data;

    public List<HomeContactParentCardEntity> getData()
    {
        return data;
    }

    public void setData(List<HomeContactParentCardEntity> data)
    {
        this.data = data;
    }
}
