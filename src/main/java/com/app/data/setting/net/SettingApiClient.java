/*
 * Sends the personal-center requests and returns their results to SettingRepoImpl. Password and
 * avatar entities are serialized with JsonParser, wrapped by MyRequestBody and sent through
 * OkHttpUtils.execute, which hands back the body string. The profile update passes its param
 * straight through and gets the typed response, and any failure is thrown to the caller.
 */
package com.app.data.setting.net;

import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;
import com.app.data.common.MyRequestBody;
import com.app.domain.setting.requestentity.PhotoRequestEntity;
import com.app.domain.setting.requestentity.PwdRequestEntity;
import com.app.domain.setting.requestentity.UpdatePersonInfoParam;
import com.app.domain.setting.responseentity.UpdatePersonInfoResponse;

/**
 * 个人中心接口请求
 * <p/>
 */
public class SettingApiClient {

    /**
     * Three proxies of the same interface are built from different adapters, and each method below
     * uses only its own one.
     */
    private SettingApi settingApi = RestAdapterBuilder.restJsonAdapter().create(SettingApi.class);
    private SettingApi updatePasswordApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, false, true, false).create(SettingApi.class);
    private SettingApi updatePersonInfoApi = RestAdapterBuilder.restAdapter().create(SettingApi.class);

    /**
     * 更改密码
     */
    public String updatePassword(PwdRequestEntity input) throws Exception {

        return OkHttpUtils.execute(updatePasswordApi.updatePassword(MyRequestBody.getRequestBody(JsonParser.toJson(input))));
    }

    /**
     * 更改头像
     */
    public String updatePhoto(PhotoRequestEntity input) throws Exception {
        return OkHttpUtils.execute(settingApi.updatePhoto(MyRequestBody.getRequestBody(JsonParser.toJson(input))));
    }

    /**
     * 修改个人信息
     */
    public UpdatePersonInfoResponse UpdatePersonInfoParam(UpdatePersonInfoParam param) throws Exception {
        return OkHttpUtils.execute(updatePersonInfoApi.updatePersonInfo(param));
    }

}
