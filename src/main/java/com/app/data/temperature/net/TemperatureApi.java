/*
 * Retrofit calls for temperature data: today's readings, and statistics filtered by the given
 * query map. Both bodies are converted straight into response types.
 */
package com.app.data.temperature.net;

import com.app.data.temperature.responseentity.TemperatureListResponse;
import com.app.data.temperature.responseentity.TemperatureResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TemperatureApi {
    @GET("/sb/common/healthy/today")
    Call<TemperatureResponse> getTemperatureToday() throws Exception;

    @GET("/sb/common/healthy/statistics")
    Call<TemperatureListResponse> getTemperatureStatistics(@QueryMap Map<String, String> map) throws Exception;
}
