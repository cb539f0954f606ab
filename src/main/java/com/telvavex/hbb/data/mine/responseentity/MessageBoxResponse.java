/*
 * Response wrapper for the message-box list; getMessageBoxList treats a null or empty data list as
 * EmptyException.
 */
package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class MessageBoxResponse extends BaseResponse {

    private List<MessageBoxEntity> data;

    public List<MessageBoxEntity> getData() {
        return data;
    }

    public void setData(List<MessageBoxEntity> data) {
        this.data = data;
    }
}
