/*
 * Declares the Retrofit endpoints for integral rewards, class teachers, teacher and parent
 * rankings, tasks and detail records. Each method only builds a Call, and nothing is sent until a
 * caller executes it, as IntegralRepoimpl does through OkHttpUtils.execute.
 */
package com.cmcc.hbb.android.phone.data.integral.common.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.ClassTeacherListResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IntegralApi {

    /**
     * The param object is serialized as the POST body, and the reply is typed only as the common
     * BaseResponse.
     */
    @POST("/sb/integral/reward")
    Call<BaseResponse> rewardsTeacher(@Body RewardsTeacherParam param) throws Exception;

    @GET("/sb/common/teachers")
    Call<ClassTeacherListResponse> getClassTeachers() throws Exception;

    @GET("/sb/integral/teacher/top")
    Call<IntegralRankResponse> getIntegralTeacherTop() throws Exception;

    @GET("/sb/integral/parent/top")
    Call<IntegralRankResponse> getIntegralParentTop() throws Exception;

    @GET("/sb/integral/task")
    Call<IntegralTaskResponse> getIntegralTasks() throws Exception;

    /**
     * Each map entry becomes one query parameter, so an empty map sends the request with no query
     * string.
     */
    @GET("/sb/integral/detail")
    Call<IntegralDetailResponse> getIntegralDetails(@QueryMap() Map<String, String> options) throws Exception;

}
