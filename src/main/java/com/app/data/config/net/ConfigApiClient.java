/*
 * Builds the dynamic configuration query from global app state and runs it synchronously. One
 * method returns the teacher response and one the parent response. Both send the same parameters,
 * so the caller picks which response shape applies.
 */
package com.app.data.config.net;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.DeviceTools;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.config.responseentity.ParentDynamicResponse;
import com.app.data.config.responseentity.TeacherDynamicResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础配置客户端
 */
public class ConfigApiClient {
    /**
     * Uses the shared default adapter from RestAdapterBuilder instead of passing an endpoint.
     */
    private ConfigApi api = RestAdapterBuilder.restAdapter().create(ConfigApi.class);


    public TeacherDynamicResponse getTeacherDynamicConfig() throws Exception {
        // Values are read from GlobalConstants at call time, so they must be set before the call.
        // For example, version code 12 is sent as "12".
        Map<String, String> param = new HashMap<>();
        param.put("app", GlobalConstants.client_role);
        param.put("current_user_id", GlobalConstants.current_user_id);
        param.put("access_token", GlobalConstants.access_token);
        param.put("platform", "1");
        param.put("build_num", DeviceTools.getVersionCode(GlobalConstants.context) + "");
        // Sent as an empty string, so the key is present in every request.
        param.put("module_name", "");
        param.put("channel", DeviceTools.getChannelName(GlobalConstants.context));
        // Blocks the caller's thread, and exceptions from the call propagate to the caller.
        return OkHttpUtils.execute(api.getTeacherDynamicConfigInfo(param));
    }


    public ParentDynamicResponse getParentDynamicConfig() throws Exception {

        Map<String, String> param = new HashMap<>();
        param.put("app", GlobalConstants.client_role);
        param.put("current_user_id", GlobalConstants.current_user_id);
        param.put("access_token", GlobalConstants.access_token);
        param.put("platform", "1");
        param.put("build_num", DeviceTools.getVersionCode(GlobalConstants.context) + "");
        param.put("module_name", "");
        param.put("channel", DeviceTools.getChannelName(GlobalConstants.context));

        // Same parameters as the teacher request; only the parsed response type differs.
        return OkHttpUtils.execute(api.getParentDynamicConfigInfo(param));
    }

}
