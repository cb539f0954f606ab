/*
 * Builds one ContactBookApi Retrofit proxy against EnvUrlConstants.API_ENDPOINT at construction
 * and returns that same instance on each call; the three flags go to RestAdapterBuilder as given.
 */
package com.telvavex.hbb.data.contactbook.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

public class ContactBookApiClient {
    private ContactBookApi contactBookApi;
    public ContactBookApiClient()
    {
        contactBookApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, false, false, true).create(ContactBookApi.class);
    }

    public ContactBookApi getContactBookApi() {
        return contactBookApi;
    }
}
