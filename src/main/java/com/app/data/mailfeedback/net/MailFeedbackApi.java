/*
 * Retrofit endpoints on one path: GET with query parameters lists feedback entries, POST with a
 * body submits one, both returning raw text.
 */
package com.app.data.mailfeedback.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MailFeedbackApi {
    @GET("/sb/schoolmail")
    Call<String> getFeedbackList(@QueryMap Map<String, String> paramsMap) throws Exception;

    @POST("/sb/schoolmail")
    Call<String> putFeedback(@Body RequestBody postString)throws Exception;
}
