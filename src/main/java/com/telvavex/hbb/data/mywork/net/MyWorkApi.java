/*
 * Retrofit interface for the work-list request, which returns the raw JSON body as a String.
 */
package com.telvavex.hbb.data.mywork.net;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface MyWorkApi {

    @GET("/sb/schoolwork")
    @Headers({"api_version:1.3"})
    Call<String> getMyWorkLists(@QueryMap Map<String, String> params) throws Exception;

}
