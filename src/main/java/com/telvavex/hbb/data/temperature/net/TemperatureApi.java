/*
 * Declares the Retrofit health endpoints: today's readings, and statistics whose query string
 * comes from the params map. Both return typed BaseResponse subclasses.
 */
package com.telvavex.hbb.data.temperature.net;

import com.telvavex.hbb.data.temperature.responseentity.TemperatureListResponse;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TemperatureApi {
    @GET("/sb/common/healthy/today")
    Call<TemperatureResponse> getTemperatureToday() throws Exception;

    @GET("/sb/common/healthy/statistics")
    Call<TemperatureListResponse> getTemperatureStatistics(@QueryMap Map<String, String> params) throws Exception;
}
