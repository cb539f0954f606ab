/*
 * Retrofit declarations for registration: requesting an SMS code with query parameters, setting a
 * password, and adding a user, with each parameter object sent as the request body.
 */
package com.app.data.auth.net;

import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.data.auth.requestentity.RegisterParam;
import com.app.data.auth.requestentity.RegisterPwdParam;
import com.app.data.auth.responseentity.RegisterResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RegisterApi {

    /**
     * This request carries api_version 1.5 while register carries 1.4, so each endpoint receives
     * only its own header value.
     */
    @GET("/sb/register/sms")
    @Headers("api_version:1.5")
    Call<BaseResponse> getSms(@QueryMap Map<String, String> map) throws Exception;

    @POST("/sb/register/password")
    Call<BaseResponse> setPwd(@Body RegisterPwdParam param) throws Exception;

    @Headers("api_version:1.4")
    @POST("/sb/register/add_user")
    Call<RegisterResponse> register(@Body RegisterParam param) throws Exception;
}
