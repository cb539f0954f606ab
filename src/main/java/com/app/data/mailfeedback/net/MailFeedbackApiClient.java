/*
 * Runs the feedback network calls. getFeedbackList sends an optional cursor and converts the
 * returned JSON through MailListConvert. putFeedback fills the request with session values from
 * GlobalConstants, serializes it as the POST body and parses the reply into a BaseResponse. Both
 * run the call through OkHttpUtils.execute and let any exception reach the caller.
 */
package com.app.data.mailfeedback.net;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.common.MyRequestBody;
import com.app.data.mailfeedback.convert.MailListConvert;
import com.app.data.mailfeedback.model.MailFeedbackModel;
import com.app.data.mailfeedback.requestentity.MailFeedbackPushParam;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MailFeedbackApiClient{
    private MailFeedbackApi api = RestAdapterBuilder.restJsonAdapter().create(MailFeedbackApi.class);

    public List<MailFeedbackModel> getFeedbackList(String minPos) throws Exception {
        Map<String, String> paramsMap = new HashMap<>();
        // A null cursor sends no min_pos parameter, so the request goes out with an empty query
        // map.
        if (minPos != null)
            paramsMap.put("min_pos", minPos);
        String json = OkHttpUtils.execute(api.getFeedbackList(paramsMap));
        return MailListConvert.jsonToModel(json);
    }

    public BaseResponse putFeedback(MailFeedbackPushParam entity) throws Exception {
        // These setters overwrite whatever the caller put in the same fields of the passed object,
        // so the sent values come from the global session state.
        entity.setAccess_token(GlobalConstants.access_token);
        entity.setClass_id(GlobalConstants.classId);
        entity.setCurrent_user_id(GlobalConstants.current_user_id);
        entity.setSchool_id(GlobalConstants.schoolId);
        entity.setUser_avatar(GlobalConstants.user_avatar);
        entity.setUser_display_name(GlobalConstants.user_name);
        entity.setUser_id(GlobalConstants.userId);

        String json =  OkHttpUtils.execute(api.putFeedback(MyRequestBody.getRequestBody(JsonParser.toJson(entity))));
        // Only the common response fields are read back from the reply.
        return new Gson().fromJson(json, BaseResponse.class);
    }
}
