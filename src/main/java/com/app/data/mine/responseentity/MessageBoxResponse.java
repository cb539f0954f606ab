/*
 * Message board list response: the BaseResponse status fields plus data, which MessageBoxRepoImpl
 * treats as empty when it is null or zero-size.
 */
package com.app.data.mine.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

/**
 * @des 留言返回值
 */
public class MessageBoxResponse extends BaseResponse {

    private List<MessageBoxEntity> data;

    public List<MessageBoxEntity> getData() {
        return data;
    }

    public void setData(List<MessageBoxEntity> data) {
        this.data = data;
    }
}
