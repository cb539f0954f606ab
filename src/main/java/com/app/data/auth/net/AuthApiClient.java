/*
 * Wraps AuthApi behind Retrofit instances that turn response bodies into plain strings. The login
 * interface is built once in the constructor on RestAdapterBuilder.getClient(true, false) and
 * handed out through getAuthApi. Each info method builds its own Retrofit on the default
 * getClient(), runs the call through OkHttpUtils.execute on the calling thread and returns the
 * body text.
 */
package com.app.data.auth.net;

import com.app.cmandroid.commondata.StringConverterFactory;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;

import retrofit2.Retrofit;

public class AuthApiClient {


    private AuthApi authApi;
    private AuthApi infoApi;

    public AuthApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.API_ENDPOINT)
                .addConverterFactory(new StringConverterFactory())
                .client(RestAdapterBuilder.getClient(true, false))
                .build();
        authApi = retrofit.create(AuthApi.class);

    }

    public String getParentInfo() throws Exception {

        // A new Retrofit and AuthApi proxy are built on every call and stored in infoApi, so that
        // field only ever holds the most recently built instance.
        Retrofit infoRetrofit = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.API_ENDPOINT)
                .addConverterFactory(new StringConverterFactory())
                .client(RestAdapterBuilder.getClient())
                .build();
        infoApi = infoRetrofit.create(AuthApi.class);

        return OkHttpUtils.execute(infoApi.getParentInfo());
    }

    public String getTeacherInfo() throws Exception {

        Retrofit infoRetrofit = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.API_ENDPOINT)
                .addConverterFactory(new StringConverterFactory())
                .client(RestAdapterBuilder.getClient())
                .build();
        infoApi = infoRetrofit.create(AuthApi.class);

        return OkHttpUtils.execute(infoApi.getTeacherInfo());
    }


    public AuthApi getAuthApi() {
        return authApi;
    }
}
