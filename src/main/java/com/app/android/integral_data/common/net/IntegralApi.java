/*
 * Declares the Retrofit GET endpoints for integral tasks, integral detail records, and the teacher
 * and parent rank lists. Each method only builds a Call; IntegralRepoimpl executes it through
 * OkHttpUtils and then checks the response's return code.
 */
package com.app.android.integral_data.common.net;

import com.app.android.integral_data.common.responseentity.IntegralDetailResponse;
import com.app.android.integral_data.common.responseentity.IntegralRankResponse;
import com.app.android.integral_data.common.responseentity.IntegralTaskResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface IntegralApi {

    @GET("/sb/integral/task")
    Call<IntegralTaskResponse> getIntegralTasks() throws Exception;

    @GET("/sb/integral/detail")
    Call<IntegralDetailResponse> getIntegralDetails(@QueryMap Map<String, String> map) throws Exception;

    @GET("/sb/integral/teacher/top")
    Call<IntegralRankResponse> getIntegralTeacherTop() throws Exception;

    @GET("/sb/integral/parent/top")
    Call<IntegralRankResponse> getIntegralParentTop() throws Exception;
}
