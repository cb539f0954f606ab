/*
 * Fetches the DES secret key by sending a time string with a token that
 * UrlConstants.generateSecretKeyToken derives from that same time. It logs first, then runs the
 * call on the calling thread and returns the result.
 */
package com.app.data.auth.net;

import com.app.cmandroid.commondata.constant.UrlConstants;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;
import com.app.data.auth.responseentity.DesSecretResponse;
import com.app.data.common.utils.TestLogUtils;

public class DesSecretClient {


    /**
     * Built once per client instance against the secret-key endpoint rather than the main API
     * endpoint.
     */
    private DesSecretApi desSecretApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.TEST_SECRET_KEY_END_POINT, true).create(DesSecretApi.class);

    public DesSecretResponse getSecretKeyInfo(String dtime) throws Exception {
        TestLogUtils.log_d(DesSecretApi.TAG, "开始获取数据");
        return OkHttpUtils.execute(desSecretApi.getSecretKey(dtime, UrlConstants.generateSecretKeyToken(dtime)));
    }


}
