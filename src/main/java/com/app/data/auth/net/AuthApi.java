package com.app.data.auth.net;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 用户登陆相关API接口
 */
public interface AuthApi {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/sb/login")
    Call<String> login(@FieldMap Map<String, String> params) throws Exception;

    /**
     * 老师加载信息
     */
    @GET("/sb/common/teacher_info")
    Call<String> getTeacherInfo() throws Exception;

    /**
     * 家长加载信息
     */
    @GET("/sb/common/parent_info")
    Call<String> getParentInfo() throws Exception;
}
