/*
 * Declares the school-bus endpoints as Retrofit calls. Two are parent-side: reading a day's bus
 * record by datetime and POSTing where the child goes. Two are teacher-side, under
 * /sb/safecar/teacher. Each call yields the response body as a String.
 */
package com.app.data.attendance.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BusAttendanceApi {

    /**
     * 返回校车美化账信息
     */
    @GET("/sb/safecar/student")
    Call<String> getParentBusAttendance(@Query("datetime") String date) throws Exception;

    /**
     * 确定孩子去向
     */
    @POST("/sb/safecar/student/update_info")
    Call<String> confirmGoHome(@Body RequestBody body) throws Exception;

    // 1. 获取校车信息接口
    @GET("/sb/safecar/teacher")
    Call<String> getSafeCarInfo(@QueryMap Map<String, String> param)
            throws Exception;

    // 2. 实时校车信息更新接口
    @POST("/sb/safecar/teacher/update_info")
    Call<String> updateSafeCarInfo(@Body RequestBody param) throws Exception;
}
