/*
 * Settings client that runs password, avatar and user-info updates synchronously. It keeps three
 * SettingApi proxies built from different adapters. Password and avatar requests serialize the
 * entity to JSON and wrap it in a RequestBody. User info is passed to Retrofit as an object. Every
 * method blocks in OkHttpUtils.execute and throws on failure.
 */
package com.telvavex.hbb.data.setting.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.domain.setting.requestentity.PhotoRequestEntity;
import com.telvavex.hbb.domain.setting.requestentity.PwdRequestEntity;
import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;
import com.telvavex.hbb.domain.setting.responseentity.UpdatePersonInfoResponse;

public class SettingApiClient {

    /**
     * Proxy from the shared JSON adapter, used only for updatePhoto.
     */
    private SettingApi settingApi =
            RestAdapterBuilder.restJsonAdapter().create(SettingApi.class);

    /**
     * Separate adapter aimed explicitly at API_ENDPOINT, used only for updatePassword.
     */
    private SettingApi updatePasswordApi =
            RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, false, true, false).create(SettingApi.class);

    /**
     * Proxy from restAdapter, used for the typed user-info call.
     */
    private SettingApi updatePersonInfoApi =
            RestAdapterBuilder.restAdapter().create(SettingApi.class);

    /**
     * Returns the raw response body, so the caller must parse it and check the result.
     */
    public String updatePassword(PwdRequestEntity entity) throws Exception {
        return OkHttpUtils.execute(updatePasswordApi.updatePassword(
                MyRequestBody.getRequestBody(JsonParser.toJson(entity))
        ));
    }

    public String updatePhoto(PhotoRequestEntity entity) throws Exception {
        return OkHttpUtils.execute(settingApi.updatePhoto(
                MyRequestBody.getRequestBody(JsonParser.toJson(entity))
        ));
    }

    /**
     * Named like its parameter type. Unlike the other two methods, it returns a parsed
     * UpdatePersonInfoResponse.
     */
    public UpdatePersonInfoResponse UpdatePersonInfoParam(UpdatePersonInfoParam param) throws Exception {
        return OkHttpUtils.execute(updatePersonInfoApi.updatePersonInfo(param));
    }
}
