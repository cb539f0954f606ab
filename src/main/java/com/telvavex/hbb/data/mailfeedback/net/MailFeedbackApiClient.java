/*
 * Client for the school mail feedback endpoint. It builds a Retrofit proxy of MailFeedbackApi once
 * per instance and runs each call through OkHttpUtils.execute to get the response text. It then
 * turns that text into objects: MailListConvert for the list, Gson for the reply to a submission.
 * Any failure in the request or in parsing is thrown to the caller.
 */
package com.telvavex.hbb.data.mailfeedback.net;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.mailfeedback.convert.MailListConvert;
import com.telvavex.hbb.data.mailfeedback.model.MailFeedbackModel;
import com.telvavex.hbb.data.mailfeedback.requestentity.MailFeedbackPushParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;

public class MailFeedbackApiClient {

    private MailFeedbackApi api;

    public MailFeedbackApiClient() {
        api = RestAdapterBuilder.restJsonAdapter().create(MailFeedbackApi.class);
    }


    /**
     * The paging position is optional. With minPos null the query map stays empty, so the request
     * carries no parameters; otherwise it sends min_pos set to minPos.
     */
    public List<MailFeedbackModel> getFeedbackList(String minPos) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (minPos != null)
            map.put("min_pos", minPos);
        Call<String> call = api.getFeedbackList(map);
        return MailListConvert.jsonToModel(OkHttpUtils.execute(call));
    }


    /**
     * put school feedback
     */
    public BaseResponse putFeedback(MailFeedbackPushParam entity) throws Exception {
        // Session values from GlobalConstants overwrite whatever the caller set on these seven
        // fields, and the passed object itself is changed.
        entity.setAccess_token(GlobalConstants.access_token);
        entity.setClass_id(GlobalConstants.classId);
        entity.setCurrent_user_id(GlobalConstants.current_user_id);
        entity.setSchool_id(GlobalConstants.schoolId);
        entity.setUser_avatar(GlobalConstants.user_avatar);
        entity.setUser_display_name(GlobalConstants.user_name);
        entity.setUser_id(GlobalConstants.userId);

        // The filled entity is serialized to JSON here, so the setters above must run before this
        // step.
        RequestBody requestBody = MyRequestBody.getRequestBody(JsonParser.toJson(entity));
        Call<String> pushFeedback = api.putFeedback(requestBody);
        String result = OkHttpUtils.execute(pushFeedback);

        return new Gson().fromJson(result, BaseResponse.class);

    }
}
