/*
 * Response body that extends BaseResponse with a list of HomeContactBookEntity records under data
 * and a string flag, is_exist_template, that is kept as text rather than a boolean.
 */
package com.telvavex.hbb.data.homecontactbook.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class HomeContactBookResponse extends BaseResponse
{
    private List<HomeContactBookEntity> data;
    /*是否存在家园联系卡模板*/
    private String is_exist_template;

    public List<HomeContactBookEntity> getData()
    {
        return data;
    }

    public void setData(List<HomeContactBookEntity> data)
    {
        this.data = data;
    }

    public String getIs_exist_template()
    {
        return is_exist_template;
    }

    public void setIs_exist_template(String is_exist_template)
    {
        this.is_exist_template = is_exist_template;
    }
}
