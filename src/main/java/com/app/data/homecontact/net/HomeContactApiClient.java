/*
 * Holds one Retrofit HomeContactApi proxy, created when the client is constructed and returned
 * unchanged by each getter call.
 */
package com.app.data.homecontact.net;

import com.app.cmandroid.commondata.net.RestAdapterBuilder;

/**
 * @clasename: HomeContactApiClient
 * @Describe:  家庭联系册活动ApiClient
 */

public class HomeContactApiClient {

    private HomeContactApi homeContactApi = RestAdapterBuilder.restJsonAdapter().create(HomeContactApi.class);

    public HomeContactApi getHomeContactApi() {
        return homeContactApi;
    }
}
