/*
 * Retrofit declarations for the class moment endpoints: listing, fetching one, adding, deleting,
 * thumb-ups, comments, image saving and comment deletion. Every method returns a Call whose body
 * is read as a String, so parsing is left to the caller. ClassMomentApiClient builds this
 * interface and runs the list, add, delete and image calls.
 */
package com.telvavex.hbb.data.classmoment.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ClassMomentApi {

    /**
     * 获取班级圈列表
     */
    @GET("/sb/moments")
    Call<String> getClassMomentList(@QueryMap Map<String, String> params) throws Exception;


    @GET("/sb/moments/findOne")
    Call<String> getOneClassMomentDetail(@QueryMap Map<String, String> params) throws Exception;

    /**
     * 添加班级圈
     */
    @PUT("/sb/moments")
    Call<String> addClassMoment(@Body RequestBody body) throws Exception;

    /**
     * 删除班级圈
     */
    @DELETE("/sb/moments")
    Call<String> delClassMoment(@QueryMap Map<String, String> params) throws Exception;


    /**
     * Thumb-ups and comments are both PUT requests whose JSON body is built by the caller, sent
     * with api_version 2.0.
     */
    @Headers({"api_version:2.0"})
    @PUT("/sb/moments/thumbups")
    Call<String> addClassMomentThumbup(@Body RequestBody body) throws Exception;


    @Headers({"api_version:2.0"})
    @PUT("/sb/moments/comments")
    Call<String> addClassMomentComment(@Body RequestBody body) throws Exception;

    @PUT("/sb/moments/img")
    Call<String> saveImage(@Body RequestBody body) throws Exception;

    /**
     * Comments are deleted by a single _id query parameter rather than a params map.
     */
    @DELETE("/sb/moments/comments")
    Call<String> delComment(@Query("_id") String id) throws Exception;

}
