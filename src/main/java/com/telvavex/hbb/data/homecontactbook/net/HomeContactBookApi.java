/*
 * Declares the Retrofit endpoints of the contact card feature, split into teacher routes under
 * /sb/homecontact/teacher and parent routes under /sb/homecontact/parent. Each method only builds
 * a Call, and nothing is sent until a caller executes it; HomeContactBookRepoImpl does that
 * synchronously through OkHttpUtils.execute inside an Observable. Most requests are keyed by a
 * query parameter named date, whatever the Java parameter is called.
 */
package com.telvavex.hbb.data.homecontactbook.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookResponse;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentResponse;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Several methods share one path and differ only by HTTP verb: /sb/homecontact/teacher takes GET,
 * POST, PUT and DELETE, so editing one path string moves more than one operation. The GET on
 * /sb/homecontact/teacher/card is declared twice with different response types, so the same
 * request can be decoded either as student entries or as a card list. Entity bodies go through the
 * adapter's converter, but the PUT takes a ready-made RequestBody that the caller must serialize
 * itself.
 */
public interface HomeContactBookApi {
    //老师获取亲情联系卡列表
    @GET("/sb/homecontact/teacher")
    Call<HomeContactBookResponse> getTeacherHomeContactCard(@Query("date") String start_time) throws Exception;

    //老师发送or保存亲情联系卡
    @POST("/sb/homecontact/teacher")
    Call<BaseResponse> sendOrSaveHomeContactBook(@Body SendOrSaveHomeContactBookEntity params) throws Exception;

    //老师准备发送亲情联系卡卡
    @PUT("/sb/homecontact/teacher")
    Call<BaseResponse> sendReadySaveHomeContactBook(@Body RequestBody params) throws Exception;

    //老师删除卡片
    @DELETE("/sb/homecontact/teacher")
    Call<BaseResponse> deleteHomeContactCard(@Query("date") String date) throws Exception;

    //老师获取学生列表
    @GET("/sb/homecontact/teacher/card")
    Call<HomeContactBookStudentResponse> getHomeContactStudent(@Query("date") String date) throws Exception;

    //老师创建电子联系卡
    @POST("/sb/homecontact/teacher/card")
    Call<HomeContactBookStudentResponse> createContactBook(@Body CreateContactBookParam params) throws Exception;

    //老师修修改联系卡
    @GET("/sb/homecontact/teacher/detail")
    Call<HomeContactBookStudentResponse> getOneStudentContactBook(@Query("student_id") String student_id, @Query("date") String start_time, @Query("class_id") String class_id) throws Exception;

    //家长获取老师亲情联系卡列表
    @GET("/sb/homecontact/parent")
    Call<HomeContactParentCardResponse> getParentHomeContactCard(@Query("date") String start_time) throws Exception;

    //家长获取老师亲情联系卡的详细信息
    @GET("/sb/homecontact/parent/detail")
    Call<HomeContactBookStudentResponse> getParentDetailCard(@Query("date") String date) throws Exception;

    //家长回复亲情联系卡
    @POST("/sb/homecontact/parent")
    Call<BaseResponse> parentReplay(@Body SendReplyParams mParams) throws Exception;

    //教师获取每个学生的联系卡信息
    @GET("/sb/homecontact/teacher/card")
    Call<HomeContactBookResponse> getSigleTeacherHomeContactCard(@Query("date") String date) throws Exception;

}
