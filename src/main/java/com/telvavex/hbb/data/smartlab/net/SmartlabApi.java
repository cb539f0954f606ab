/*
 * Retrofit endpoints for smart lab devices and video monitors. Binding, unbinding and listing
 * share one path and differ only by HTTP method; each Call runs only when executed or enqueued.
 */
package com.telvavex.hbb.data.smartlab.net;

import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SmartlabApi {
    @PUT("/sb/common/device")
    Call<String> bindDevice(@Body RequestBody body) throws Exception;

    @DELETE("/sb/common/device")
    Call<String> unbindDevice(@Query("type") String type) throws Exception;

    @GET("/sb/common/device")
    Call<String> getDeviceList(@Query("api_version") String api_version) throws Exception;

    @GET("/sb/video_monitors")
    Call<String> getVideoList() throws Exception;

    /**
     * Only this call deserializes its body into a typed response; the others return the raw body
     * as a String.
     */
    @GET("/sb/video_monitors/open_time")
    Call<VideoOpenResponse> isVideoOpen(@Query("_id") String _id) throws Exception;
}
