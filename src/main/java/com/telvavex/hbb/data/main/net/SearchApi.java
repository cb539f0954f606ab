/*
 * Retrofit declaration of the moment search: SearchParam is sent as the POST body and the reply
 * maps to SearchResultResponse.
 */
package com.telvavex.hbb.data.main.net;

import com.telvavex.hbb.data.main.requestentity.SearchParam;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchApi {
    /*
     *获取动态搜索列表
     */
    @POST("/1.0/search/moment")
    Call<SearchResultResponse> getSearchResults(@Body SearchParam pagram);
}
