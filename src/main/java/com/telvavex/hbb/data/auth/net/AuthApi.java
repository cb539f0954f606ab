/*
 * Declares Retrofit GET calls for login and for fetching teacher or parent info. Each call sends
 * the header api_version 2.0 and returns the raw body as a Call<String>.
 */
package com.telvavex.hbb.data.auth.net;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface AuthApi {

    /**
     * Credentials and role are sent as query parameters taken from the map, not in a request body.
     */
    @Headers("api_version:2.0")
    @GET("/sb/login")
    Call<String> login(@QueryMap Map<String, String> options) throws Exception;

    @Headers("api_version:2.0")
    @GET("/sb/common/teacher_info")
    Call<String> getTeacherInfo() throws Exception;

    @Headers("api_version:2.0")
    @GET("/sb/common/parent_info")
    Call<String> getParentInfo() throws Exception;

}
