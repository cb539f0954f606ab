/*
 * Timeline list response: the BaseResponse status fields plus data, which TimeLineRepoImpl treats
 * as empty when it is null or zero-size.
 */
package com.app.data.mine.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

/**
 * @des 朋友圈返回值
 */
public class TimeLineResponse extends BaseResponse {

    private List<TimeLineEntity> data;

    public List<TimeLineEntity> getData() {
        return data;
    }

    public void setData(List<TimeLineEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through the list's toString, which falls back to the default Object toString
        // for each TimeLineEntity.
        return "TimeLineResponse{" +
                "data=" + data +
                '}';
    }
}
