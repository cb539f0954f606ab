/*
 * Retrofit declaration of a GET request that sends a time value and a token as query parameters
 * and returns a DesSecretResponse.
 */
package com.app.data.auth.net;

import com.app.data.auth.responseentity.DesSecretResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DesSecretApi {

    String TAG = "DesSecretApi";

    @GET("/sb/authentication/des_secret_key")
    Call<DesSecretResponse> getSecretKey(@Query("time") String dtime, @Query("token") String dtoken) throws Exception;

}
