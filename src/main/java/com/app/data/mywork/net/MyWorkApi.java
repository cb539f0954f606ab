/*
 * Retrofit GET for the work list: the map becomes query parameters, an api_version header is sent,
 * and the body comes back as a raw string.
 */
package com.app.data.mywork.net;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface MyWorkApi {
    /**
     * 拉取 我发布的作品
     */
    @GET("/sb/schoolwork")
    @Headers({"api_version:1.3"})
    Call<String> getMyWorkLists(@QueryMap Map<String, String> params) throws Exception;
}
