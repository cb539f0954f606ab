/*
 * Retrofit declaration of a GET that fetches a DES secret key, sending a time value and a token as
 * query parameters. TAG labels the log output for it.
 */
package com.telvavex.hbb.data.auth.net;

import com.telvavex.hbb.data.auth.responseentity.DesSecretResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DesSecretApi {
    String TAG = "DesSecretApi";

    @GET("/sb/authentication/des_secret_key")
    Call<DesSecretResponse> getSecretKey(@Query("time") String time, @Query("token") String token) throws Exception;
}
