/*
 * Sends a password change by wrapping the caller's body string with MyRequestBody.getRequestBody.
 * It posts through a Retrofit adapter built fresh for each call and returns the String from
 * OkHttpUtils.execute.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.common.MyRequestBody;

public class FindPwdApiClient {
    public static final String TAG = "FindPwdApiClient";

    public String modifyPassword(String body) throws Exception {
        return OkHttpUtils.execute(RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, false, true, false).create(FindPwdApi.class)
                .modifyPassword(MyRequestBody.getRequestBody(body)));
    }
}
