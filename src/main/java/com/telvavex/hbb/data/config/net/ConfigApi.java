/*
 * Retrofit declarations for the general config request and the dynamic-config request, and every
 * request carries the api_version 2.0 header. The parent and teacher dynamic-config methods send
 * the same path, headers and query map, and differ only in which response type the body is parsed
 * into.
 */
package com.telvavex.hbb.data.config.net;

import com.telvavex.hbb.data.config.responseentity.ConfigResponseEntity;
import com.telvavex.hbb.data.config.responseentity.ParentDynamicResponse;
import com.telvavex.hbb.data.config.responseentity.TeacherDynamicResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface ConfigApi {
    @Headers({"api_version:2.0"})
    @GET("/sb/common/config_info")
    Call<ConfigResponseEntity> getConfigInfo() throws Exception;

    //动态配置信息, 家长用这个
    @Headers({"api_version:2.0"})
    @GET("/sb/dynamic_config_info")
    Call<ParentDynamicResponse> getParentDynamicConfigInfo(@QueryMap Map<String, String> param) throws Exception;

    //动态配置信息, 老师用这个
    @Headers({"api_version:2.0"})
    @GET("/sb/dynamic_config_info")
    Call<TeacherDynamicResponse> getTeacherDynamicConfigInfo(@QueryMap Map<String, String> param) throws Exception;
}
