package com.app.cmandroid.commondata.net;

import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;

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
