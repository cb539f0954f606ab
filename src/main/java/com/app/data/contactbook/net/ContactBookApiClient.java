/*
 * Builds the ContactBookApi Retrofit proxy once per instance, against EnvUrlConstants.API_ENDPOINT
 * through RestAdapterBuilder, and hands out that same proxy from getContactBookApi.
 */
package com.app.data.contactbook.net;

import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;

public class ContactBookApiClient {

    private ContactBookApi contactBookApi;

    public ContactBookApiClient() {
        contactBookApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, false, false, true).create(ContactBookApi.class);
    }

    public ContactBookApi getContactBookApi() {
        return contactBookApi;
    }


}
