/*
 * Retrofit declarations for moment approval and read-receipt requests; each returns a raw String
 * Call that callers must execute and parse themselves.
 */
package com.app.data.classmoment.net;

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

/**
 * The /sb/moments/receipts path serves three roles chosen by HTTP verb: POST reports a read, GET
 * returns read and unread statistics and is the only call sending the api_version 1.3 header, and
 * PUT on its push child repeats the notification.
 */
public interface ClassGroupApi {
    /**
     * 获取审批数据
     * @param params
     * @return
     */
    @GET("/sb/moments/approval")
    Call<String> getApprovalDatas(@QueryMap Map<String, String> params) throws Exception;

    /**
     * 家长端向教师端发送已读
     * @param params
     * @return
     */
    @POST("/sb/moments/receipts")
    Call<String> updateNotificationStatus(@Body RequestBody params) throws Exception;

    /**
     * 群动态已读未读统计
     * @param momentId
     * @return
     */
    @GET("/sb/moments/receipts")
    @Headers({"api_version:1.3"})
    Call<String> getReadedAndUnReadList(@Query("moment_id") String momentId) throws Exception;

    /**
     * 再次推送
     * @param params
     * @return
     */
    @PUT("/sb/moments/receipts/push")
    Call<String> notificationAgain(@Body RequestBody params) throws Exception;

    /**
     * 判断是否有未读消息
     * @param momentId
     * @return
     */
    @GET("/sb/moments/check")
    Call<String> sendCheckNotification(@Query("moment_id") String momentId) throws Exception;
}
