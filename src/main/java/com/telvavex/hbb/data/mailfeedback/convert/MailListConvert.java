/*
 * Turns a mail feedback JSON reply into MailFeedbackModel objects with Gson, then maps those
 * models to MailFeedbackEntity objects. Both methods are static and keep no state.
 */
package com.telvavex.hbb.data.mailfeedback.convert;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.mailfeedback.entity.MailFeedbackEntity;
import com.telvavex.hbb.data.mailfeedback.model.MailFeedbackModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MailListConvert {
    /**
     * Parses the whole string with org.json, pulls out the data array and reserializes it, so Gson
     * can bind it to the generic list type captured by TypeToken. A missing or non-array data key
     * throws JSONException.
     */
    public static List<MailFeedbackModel> jsonToModel(String data) throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        Type listType = new TypeToken<List<MailFeedbackModel>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);
    }

    public static List<MailFeedbackEntity> modelToEntity(List<MailFeedbackModel> mailFeedbackModels) {
        List<MailFeedbackEntity> mData = new ArrayList<>();
        for (MailFeedbackModel model : mailFeedbackModels) {
            MailFeedbackEntity entity = new MailFeedbackEntity();
            // Both pos and createTime take created_at, so the creation time also serves as the
            // entity's position value.
            entity.setPos(model.getCreated_at());
            entity.setUserAvatar(FileUrlUtils.getImageUrlWithDomain(model.getCreator_avatar()));
            entity.setUserName(model.getCreator_display_name());
            entity.setClassName(model.getClass_name());
            entity.setCreateTime(model.getCreated_at());
            entity.setContent(model.getContent());
            // Only the exact string "1" marks an entry anonymous; null, "0" or any other value
            // gives false.
            entity.setIsAnonymous("1".equals(model.getIs_anonymous()) ? true : false);
            mData.add(entity);
        }
        return mData;
    }
}
