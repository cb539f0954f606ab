/*
 * Declares the Retrofit endpoints for logging in and for fetching teacher or parent info, each
 * sending an api_version 2.0 header and typing its response body as a String.
 */
package com.telvavex.hbb.data.auth.net;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApi {

    /**
     * Sends each entry of the options map as a form-encoded field of the POST body.
     */
    @Headers("api_version:2.0")
    @FormUrlEncoded
    @POST("/sb/login")
    Call<String> login(@FieldMap Map<String, String> options) throws Exception;

    @Headers("api_version:2.0")
    @GET("/sb/common/teacher_info")
    Call<String> getTeacherInfo() throws Exception;

    @Headers("api_version:2.0")
    @GET("/sb/common/parent_info")
    Call<String> getParentInfo() throws Exception;

}
