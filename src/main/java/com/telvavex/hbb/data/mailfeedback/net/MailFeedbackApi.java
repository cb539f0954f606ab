/*
 * Retrofit interface for the school mail endpoint. Both calls use the same path: GET with a query
 * map for the list, POST with a raw body for a submission. Responses come back as plain strings.
 */
package com.telvavex.hbb.data.mailfeedback.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MailFeedbackApi {

    @GET("/sb/schoolmail")
    Call<String> getFeedbackList(@QueryMap Map<String, String> params) throws Exception;


    @POST("/sb/schoolmail")
    Call<String> putFeedback(@Body RequestBody body) throws Exception;
}
