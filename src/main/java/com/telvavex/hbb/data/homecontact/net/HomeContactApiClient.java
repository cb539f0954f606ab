/*
 * Builds one HomeContactApi from the shared JSON Retrofit adapter when the client is constructed,
 * and returns that same instance on every request.
 */
package com.telvavex.hbb.data.homecontact.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;

public class HomeContactApiClient {
    private HomeContactApi homeContactApi = RestAdapterBuilder.restJsonAdapter().create
            (HomeContactApi.class);

    public HomeContactApi getHomeContactApi(){
        return homeContactApi;
    }

}
