/*
 * Retrofit declarations of the smart lab endpoints: device list, binding and unbinding under
 * /sb/common/device, plus the video monitor list and open time. Four calls return the raw body as
 * a String for callers to parse, while the open-time call maps to VideoOpenResponse.
 */
package com.app.data.smartlab.net;

import com.app.data.smartlab.responseentity.VideoOpenResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SmartlabApi {
    @GET("/sb/common/device")
    Call<String> getDeviceList(@Query("api_version") String query) throws Exception;

    @GET("/sb/video_monitors")
    Call<String> getVideoList() throws Exception;

    @PUT("/sb/common/device")
    Call<String> bindDevice(@Body RequestBody content) throws Exception;

    @DELETE("/sb/common/device")
    Call<String> unbindDevice(@Query("type") String deviceType) throws Exception;

    @GET("/sb/video_monitors/open_time")
    Call<VideoOpenResponse> isVideoOpen(@Query("_id") String _id)throws Exception;
}
