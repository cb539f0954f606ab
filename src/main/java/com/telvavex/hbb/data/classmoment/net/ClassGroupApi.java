/*
 * Retrofit declarations for the moment approval, receipt (read/unread) list, receipt status
 * update, receipt push and check endpoints. Each call returns the raw response body as a String
 * for the caller to parse.
 */
package com.telvavex.hbb.data.classmoment.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ClassGroupApi {

    @GET("/sb/moments/approval")
    Call<String> getApprovalDatas(@QueryMap Map<String, String> datas) throws Exception;

    /**
     * Only this receipts GET and the POST below send an api_version header; the other calls here
     * send none from this interface.
     */
    @Headers({"api_version:1.3"})
    @GET("/sb/moments/receipts")
    Call<String> getReadedAndUnReadList(@Query("moment_id") String moment_id) throws Exception;

    @Headers({"api_version:2.0"})
    @POST("/sb/moments/receipts")
    Call<String> updateNotificationStatus(@Body RequestBody body) throws Exception;

    @PUT("/sb/moments/receipts/push")
    Call<String> notificationAgain(@Body RequestBody body) throws Exception;

    @GET("/sb/moments/check")
    Call<String> sendCheckNotification(@Query("moment_id") String moment_id) throws Exception;



}
