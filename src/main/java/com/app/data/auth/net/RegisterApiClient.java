/*
 * Holds one RegisterApi proxy built in the constructor and exposes only the password-setting call.
 * That call runs on the calling thread and returns the parsed BaseResponse.
 */
package com.app.data.auth.net;

import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;
import com.app.data.auth.requestentity.RegisterPwdParam;

import retrofit2.Retrofit;

public class RegisterApiClient {

    public static final String TAG = "RegisterApiClient";

    private RegisterApi api;

    public RegisterApiClient() {
        // Built against the main API endpoint; the flags differ from FindPwdApiClient's adapter
        // only in the second argument.
        Retrofit adapter = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT,
                true, true, false);

        api = adapter.create(RegisterApi.class);
    }

    public BaseResponse setPwd(RegisterPwdParam param) throws Exception {

        return OkHttpUtils.execute(api.setPwd(param));
    }
}
