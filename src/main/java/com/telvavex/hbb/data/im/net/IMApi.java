/*
 * Retrofit interface whose one GET call sends each map entry as a query parameter and parses the
 * reply as IMGroupDataEntity.
 */
package com.telvavex.hbb.data.im.net;

import com.telvavex.hbb.data.im.responseentity.IMGroupDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface IMApi {
    @GET("/sb/common/groupchat")
    Call<IMGroupDataEntity> parentGetParentsInfo(@QueryMap Map<String, String> param) throws Exception;
}
