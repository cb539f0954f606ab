/*
 * Builds the Retrofit proxy for SmartlabApi once per instance from the shared JSON adapter and
 * exposes it.
 */
package com.telvavex.hbb.data.smartlab.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;

public class SmartApiClient {
    private SmartlabApi smartlabApi;
    public SmartApiClient() {
        smartlabApi = RestAdapterBuilder.restJsonAdapter().create(SmartlabApi.class);
    }
    public SmartlabApi getSmartlabApi() {
        return smartlabApi;
    }
}
