/*
 * Retrofit interface with one GET on the student avatar path, returning the raw body.
 */
package com.telvavex.hbb.data.setting.net;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FindPwdApi {

    @GET("/sb/common/student/avatar")
    Call<String> getVerificationP() throws Exception;
}
