/*
 * Response wrapper holding a list of timeline moments; TimeLineRepoImpl rejects a null or empty
 * list with EmptyException.
 */
package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class TimeLineResponse extends BaseResponse {

    private List<TimeLineEntity> data;

    public List<TimeLineEntity> getData() {
        return data;
    }

    public void setData(List<TimeLineEntity> data) {
        this.data = data;
    }

    /**
     * Prints only data, not the BaseResponse fields. TimeLineEntity defines no toString, so
     * entries show as default object strings.
     */
    @Override
    public String toString() {
        return "TimeLineResponse{" +
                "data=" + data +
                '}';
    }
}
