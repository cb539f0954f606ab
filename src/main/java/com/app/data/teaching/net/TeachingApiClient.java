/*
 * Holds one TeachingApi proxy built from the JSON rest adapter, created when the client is
 * constructed.
 */
package com.app.data.teaching.net;

import com.app.cmandroid.commondata.net.RestAdapterBuilder;

public class TeachingApiClient {
    private TeachingApi teachingApi = RestAdapterBuilder.restJsonAdapter().create(TeachingApi.class);

    public TeachingApi getTeachingApi() {
        return teachingApi;
    }
}
