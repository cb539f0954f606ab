/*
 * Retrofit declarations for the configuration endpoints. The teacher and parent methods call the
 * same dynamic config path with a query map. They differ only in the type Retrofit parses the body
 * into.
 */
package com.app.data.config.net;

import com.app.data.config.responseentity.ConfigResponseEntity;
import com.app.data.config.responseentity.ParentDynamicResponse;
import com.app.data.config.responseentity.TeacherDynamicResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ConfigApi {
    @GET("/sb/common/config_info")
    Call<ConfigResponseEntity> getConfigInfo() throws Exception;

    @GET("/sb/dynamic_config_info")
    Call<TeacherDynamicResponse> getTeacherDynamicConfigInfo(@QueryMap Map<String, String> params) throws Exception;


    @GET("/sb/dynamic_config_info")
    Call<ParentDynamicResponse> getParentDynamicConfigInfo(@QueryMap Map<String, String> params) throws Exception;
}
