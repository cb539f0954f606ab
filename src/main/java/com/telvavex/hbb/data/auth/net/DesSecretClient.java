/*
 * Wraps DesSecretApi, built once in the constructor against
 * EnvUrlConstants.TEST_SECRET_KEY_END_POINT, and returns the typed DesSecretResponse from
 * OkHttpUtils.execute.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.auth.responseentity.DesSecretResponse;
import com.telvavex.hbb.data.common.utils.TestLogUtils;

public class DesSecretClient {
    private DesSecretApi desSecretApi;

    public DesSecretClient() {
        desSecretApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.TEST_SECRET_KEY_END_POINT, true).create(DesSecretApi.class);
    }

    public DesSecretResponse getSecretKeyInfo(String time) throws Exception {
        TestLogUtils.log_d(DesSecretApi.TAG, "开始获取数据");
        // The token is generated from the same time string that is sent, so both query parameters
        // come from one value. A caller only needs to supply the time.
        return OkHttpUtils.execute(desSecretApi.getSecretKey(time, UrlConstants.generateSecretKeyToken(time)));
    }
}
