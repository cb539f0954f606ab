/*
 * Retrofit GET call whose body comes back as a raw string.
 */
package com.app.data.setting.net;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 获取验证码
 */
public interface FindPwdApi {

    @GET("/sb/common/student/avatar")
    Call<String> getVerificationP() throws Exception;
}
