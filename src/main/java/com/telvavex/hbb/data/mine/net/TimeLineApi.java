/*
 * Retrofit interface for the user's moment timeline. A GET lists entries, optionally after a
 * min_pos marker, and a DELETE removes one moment by id.
 */
package com.telvavex.hbb.data.mine.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.mine.responseentity.TimeLineResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TimeLineApi {

    /**
     * 获取用户时间轴列表
     *
     * @param minPos 可选，上次本地最后一个时间轴的时间
     * @return
     * @throws Exception
     */
    @GET("/sb/moments/timeline")
    Call<TimeLineResponse> getTimeLineList(@Query("min_pos") String minPos) throws Exception;

    /**
     * 删除时间轴List
     *
     * @param momentId 时间轴ID
     * @return
     * @throws Exception
     */
    @DELETE("/sb/moments")
    Call<BaseResponse> deleteTimeLine(@Query("moment_id") String momentId) throws Exception;
}
