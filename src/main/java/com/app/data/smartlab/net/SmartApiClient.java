/*
 * Holds one SmartlabApi proxy, created from the JSON rest adapter when the client is built and
 * handed out by its getter.
 */
package com.app.data.smartlab.net;

import com.app.cmandroid.commondata.net.RestAdapterBuilder;

public class SmartApiClient {
    private SmartlabApi smartlabApi;
    public SmartApiClient(){

        smartlabApi = RestAdapterBuilder.restJsonAdapter().create(SmartlabApi.class);

    }
    public SmartlabApi getSmartlabApi(){
        return smartlabApi;
    }
}
