/*
 * Builds one RegisterApi from a RestAdapterBuilder adapter in the constructor and reuses it. Only
 * setPwd is exposed; it returns the BaseResponse from OkHttpUtils.execute.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;

public class RegisterApiClient {
    public static final String TAG = "RegisterApiClient";
    private RegisterApi api;

    public RegisterApiClient() {
        api = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, true, true, false).create(RegisterApi.class);
    }

    /**
     * Any exception from OkHttpUtils.execute propagates to the caller unchanged.
     */
    public BaseResponse setPwd(RegisterPwdParam registerPwdParam) throws Exception {
        return OkHttpUtils.execute(api.setPwd(registerPwdParam));
    }
}
