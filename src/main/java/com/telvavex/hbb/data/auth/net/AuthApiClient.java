/*
 * Builds Retrofit interfaces against EnvUrlConstants.API_ENDPOINT with a string converter, so
 * responses arrive as raw text. The login interface is built once in the constructor with
 * RestAdapterBuilder.getClient(true, false). The teacher and parent info calls each build a fresh
 * Retrofit with the default client, store the result in infoApi and return the String that
 * OkHttpUtils.execute gives back.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.StringConverterFactory;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import retrofit2.Retrofit;

public class AuthApiClient {
    /**
     * Created once and reused for every login, through getAuthApi.
     */
    private AuthApi authApi;
    /**
     * Reassigned on every info call, so it only holds the instance built by the most recent call.
     */
    private AuthApi infoApi;

    public AuthApi getAuthApi() {
        return authApi;
    }

    public AuthApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.API_ENDPOINT)
                .addConverterFactory(new StringConverterFactory())
                .client(RestAdapterBuilder.getClient(true, false))
                .build();

        authApi = retrofit.create(AuthApi.class);
    }

    public String getTeacherInfo() throws Exception {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.API_ENDPOINT)
                .addConverterFactory(new StringConverterFactory())
                .client(RestAdapterBuilder.getClient())
                .build();

        infoApi = retrofit.create(AuthApi.class);
        // The request is built here and handed straight to OkHttpUtils.execute, so the caller gets
        // the body String or an exception.
        return OkHttpUtils.execute(infoApi.getTeacherInfo());
    }

    public String getParentInfo() throws Exception{
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.API_ENDPOINT)
                .addConverterFactory(new StringConverterFactory())
                .client(RestAdapterBuilder.getClient())
                .build();

        infoApi = retrofit.create(AuthApi.class);
        return OkHttpUtils.execute(infoApi.getParentInfo());
    }
}
