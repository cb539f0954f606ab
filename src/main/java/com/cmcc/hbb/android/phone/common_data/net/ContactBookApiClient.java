/*
 * Builds one TeacherInfoApi proxy per instance on API_ENDPOINT, using String conversion, request
 * encryption off and response decryption on.
 */
package com.cmcc.hbb.android.phone.common_data.net;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

public class ContactBookApiClient {

    private TeacherInfoApi contactBookApi = null;

    public ContactBookApiClient() {
        contactBookApi =
            RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, false, false, true)
                .create(TeacherInfoApi.class);
    }

    public TeacherInfoApi getContactBookApi() {
        return contactBookApi;
    }
}
