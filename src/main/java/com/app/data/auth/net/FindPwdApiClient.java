/*
 * Sends a password-change request, with its JSON text wrapped by MyRequestBody, and returns the
 * server's raw response string.
 */
package com.app.data.auth.net;

import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;
import com.app.data.common.MyRequestBody;

public class FindPwdApiClient {

    public static final String TAG = "FindPwdApiClient";

    public String modifyPassword(String params) throws Exception {

        // A fresh adapter is built on every call, with flags that differ from the restJsonAdapter
        // FindPwdImpl uses for its other endpoints.
        FindPwdApi api = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT,
                false, true, false).create(FindPwdApi.class);

        String res = OkHttpUtils.execute(api.modifyPassword(MyRequestBody.getRequestBody(params)));

        return res;
    }
}
