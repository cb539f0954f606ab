/*
 * Retrofit declarations for the password-recovery steps: checking a phone, requesting and checking
 * an SMS code, checking a picture and changing the password. Every call returns the raw body as a
 * Call<String>.
 */
package com.telvavex.hbb.data.auth.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FindPwdApi {

    /**
     * The GET calls send their options as query parameters. The POST calls send a RequestBody the
     * caller has already built.
     */
    @GET("/sb/phone")
    Call<String> checkPhone(@QueryMap Map<String, String> options) throws Exception;

    @GET("/sb/sms")
    Call<String> getSms(@QueryMap Map<String, String> options) throws Exception;

    @POST("/sb/sms")
    Call<String> checkSms(@Body RequestBody body) throws Exception;

    @POST("/sb/picture")
    Call<String> checkPicture(@Body RequestBody body) throws Exception;

    @POST("/sb/password")
    Call<String> modifyPassword(@Body RequestBody body) throws Exception;

}
