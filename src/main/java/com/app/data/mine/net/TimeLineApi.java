/*
 * Retrofit endpoints for the timeline: the GET lists moments with a min_pos query value, which
 * Retrofit leaves off the URL when null, and the DELETE removes one moment by moment_id.
 */
package com.app.data.mine.net;

import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.data.mine.responseentity.TimeLineResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TimeLineApi {

    @GET("/sb/moments/timeline")
    Call<TimeLineResponse> getTimeLineList(@Query("min_pos") String minPos) throws Exception;

    @DELETE("/sb/moments")
    Call<BaseResponse> deleteTimeLine(@Query("moment_id") String momentId) throws Exception;

}
