/*
 * Retrofit declaration of one GET request; the query map's entries become URL parameters and the
 * reply is parsed into TopAdResponse.
 */
package com.telvavex.hbb.data.main.net;

import com.telvavex.hbb.data.main.responseentity.TopAdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AdApi {
    /**
     * 获取首页头部 广告
     */
    @GET("/sb/ads/province")
    Call<TopAdResponse> getTopAds(@QueryMap Map<String, String> entity) throws Exception;
}
