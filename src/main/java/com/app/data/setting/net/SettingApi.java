/*
 * Retrofit POST calls for the personal center. Password and avatar changes send a prepared JSON
 * RequestBody and get the raw string back, while the profile update posts the param object and
 * receives a typed response.
 */
package com.app.data.setting.net;

import com.app.domain.setting.requestentity.UpdatePersonInfoParam;
import com.app.domain.setting.responseentity.UpdatePersonInfoResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 个人中心api
 * <p/>
 */
public interface SettingApi {

    @POST("/sb/common/password")
    Call<String> updatePassword(@Body RequestBody requestStr) throws Exception;

    @POST("/sb/common/user_info")
    Call<UpdatePersonInfoResponse> updatePersonInfo(@Body UpdatePersonInfoParam param)throws Exception;

    @POST("/sb/common/student/avatar")
    Call<String> updatePhoto(@Body RequestBody requestStr) throws Exception;
}
