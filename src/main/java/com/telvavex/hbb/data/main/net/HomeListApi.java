/*
 * Retrofit declarations for the home feed and class moment endpoints: loading and deleting feed
 * items, dontattention, fetching one moment, thumbups, adding and deleting comments, receipts and
 * the class moment list. Query maps become URL parameters and @Body params are serialized as the
 * request body. The api_version 2.0 header is sent only on thumbups, addClassGroupComment,
 * confirmReceipts and getClassroomDatas.
 */
package com.telvavex.hbb.data.main.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.DontAttentionParam;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;
import com.telvavex.hbb.data.main.responseentity.ClassroomResponse;
import com.telvavex.hbb.data.main.responseentity.OneClassGroupResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeListApi {
    /**
     * Returns the response body as a raw String rather than a typed response, so parsing is left
     * to the caller.
     */
    @GET("/sb/home/parent")
    Call<String> getDatas(@QueryMap Map<String, String> entity) throws Exception;

    /**
     * Same path as getDatas but with DELETE; which items are removed is given only by the query
     * map.
     */
    @DELETE("/sb/home/parent")
    Call<CommonDataResponse> deleteData(@QueryMap Map<String, String> entity) throws Exception;

    @POST("/sb/home/dontattention")
    Call<CommonDataResponse> dontAttention(@Body DontAttentionParam pagram) throws Exception;

    @GET("/sb/moments/findOne")
    Call<OneClassGroupResponse> findOne(@Query("moment_id") String moment_id) throws Exception;

    @PUT("/sb/moments/thumbups")
    @Headers("api_version:2.0")
    Call<CommonDataResponse> thumbups(@Body ThumbupsParam thumbupsParam) throws Exception;

    @PUT("/sb/moments/comments")
    @Headers("api_version:2.0")
    Call<CommonDataResponse> addClassGroupComment(@Body CommentParam commentParam) throws Exception;

    /**
     * The comment to delete is addressed by a single _id query parameter.
     */
    @DELETE("/sb/moments/comments")
    Call<BaseResponse> deleteClassGroupComment(@Query("_id") String _id) throws Exception;

    @POST("/sb/moments/receipts")
    @Headers("api_version:2.0")
    Call<BaseResponse> confirmReceipts(@Body NotificationConfirmParam pagram) throws Exception;


    /**
     * Unlike the other methods this one declares no checked exception;
     * ClassroomAggregationRepoImpl.getClassroomDatasN executes it and reads getMoments() from the
     * reply.
     */
    @GET("/sb/moments")
    @Headers("api_version:2.0")
    Call<ClassroomResponse> getClassroomDatas(@QueryMap Map<String, String> entity);
}
