/*
 * Creates one TeachingApi from RestAdapterBuilder.restJsonAdapter() at construction. Every
 * getTeachingApi call hands out that same instance.
 */
package com.telvavex.hbb.data.teaching.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;

public class TeachingApiClient {
    private TeachingApi teachingApi;
    public TeachingApiClient() {
        teachingApi = RestAdapterBuilder.restJsonAdapter().create(TeachingApi.class);
    }

    public TeachingApi getTeachingApi() {
        return teachingApi;
    }

}
