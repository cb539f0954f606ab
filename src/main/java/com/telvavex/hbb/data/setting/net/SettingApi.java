/*
 * Retrofit endpoints for settings. The password and avatar calls post a prepared RequestBody and
 * return the raw string. The user-info call posts the parameter object and gets back a typed
 * response.
 */
package com.telvavex.hbb.data.setting.net;

import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;
import com.telvavex.hbb.domain.setting.responseentity.UpdatePersonInfoResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingApi {

    /**
     * The caller must build the body itself, for example JSON wrapped by MyRequestBody.
     */
    @POST("/sb/common/password")
    Call<String> updatePassword(@Body RequestBody body) throws Exception;

    @POST("/sb/common/student/avatar")
    Call<String> updatePhoto(@Body RequestBody body) throws Exception;

    /**
     * Retrofit must be able to convert both the body and the response type, so this call needs an
     * adapter whose converters handle objects.
     */
    @POST("/sb/common/user_info")
    Call<UpdatePersonInfoResponse> updatePersonInfo(@Body UpdatePersonInfoParam param) throws Exception;
}
