/*
 * Builds and runs the dynamic-config request for a teacher or a parent. Both methods fill the same
 * query map from GlobalConstants, DeviceTools and the given user id, then pass the Retrofit call
 * to OkHttpUtils.execute and return its result. They differ only in which API method and response
 * type they use. Any exception reaches the caller.
 */
package com.telvavex.hbb.data.config.net;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.config.responseentity.ParentDynamicResponse;
import com.telvavex.hbb.data.config.responseentity.TeacherDynamicResponse;

import java.util.HashMap;
import java.util.Map;

public class ConfigApiClient {
    private ConfigApi api;

    public ConfigApiClient() {
        api = RestAdapterBuilder.restAdapter().create(ConfigApi.class);
    }

    public TeacherDynamicResponse getTeacherDynamicConfig(String user_id) throws Exception{
        Map<String, String> params = new HashMap<>();
        // current_user_id and access_token come from GlobalConstants while user_id is the
        // argument, so the request can name a user other than the one signed in.
        params.put("app", GlobalConstants.client_role);
        params.put("current_user_id", GlobalConstants.current_user_id);
        params.put("access_token", GlobalConstants.access_token);
        params.put("user_id", user_id);
        params.put("platform", "1");
        // The integer version code becomes a string by concatenation, so 42 becomes "42"; platform
        // is always "1" and module_name always empty.
        params.put("build_num", DeviceTools.getVersionCode(GlobalConstants.context) + "");
        params.put("module_name", "");
        params.put("channel", DeviceTools.getChannelName(GlobalConstants.context));
        return OkHttpUtils.execute(api.getTeacherDynamicConfigInfo(params));
    }

    public ParentDynamicResponse getParentDynamicConfig(String user_id) throws Exception{
        Map<String, String> params = new HashMap<>();
        params.put("app", GlobalConstants.client_role);
        params.put("current_user_id", GlobalConstants.current_user_id);
        params.put("access_token", GlobalConstants.access_token);
        params.put("user_id", user_id);
        params.put("platform", "1");
        params.put("build_num", DeviceTools.getVersionCode(GlobalConstants.context) + "");
        params.put("module_name", "");
        params.put("channel", DeviceTools.getChannelName(GlobalConstants.context));
        return OkHttpUtils.execute(api.getParentDynamicConfigInfo(params));
    }
}
