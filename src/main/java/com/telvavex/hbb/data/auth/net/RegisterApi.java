/*
 * Retrofit declarations for registration: requesting an SMS code, adding a user and setting a
 * password. The two POST calls take typed parameter objects that the adapter's converter
 * serialises.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RegisterApi {

    /**
     * Sends api_version 1.5, while register sends 2.0 and setPwd sends no version header.
     */
    @GET("/sb/register/sms")
    @Headers("api_version:1.5")
    Call<BaseResponse> getSms(@QueryMap Map<String, String> options) throws Exception;

    @Headers("api_version:2.0")
    @POST("/sb/register/add_user")
    Call<RegisterResponse> register(@Body RegisterParam body) throws Exception;

    @POST("/sb/register/password")
    Call<BaseResponse> setPwd(@Body RegisterPwdParam registerPwdParam) throws Exception;
}
