/*
 * Turns the feedback list response into models and then into display entities. jsonToModel reads
 * the "data" array of the response JSON with Gson, and modelToEntity maps each model to one entity
 * in the same order, so callers run the two in sequence.
 */
package com.app.data.mailfeedback.convert;

import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.data.mailfeedback.entity.MailFeedbackEntity;
import com.app.data.mailfeedback.model.MailFeedbackModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MailListConvert {
    /**
     * Throws if the text is not a JSON object or has no "data" array.
     */
    public static List<MailFeedbackModel> jsonToModel(String json) throws Exception {
        JSONObject obj = new JSONObject(json);
        List<MailFeedbackModel> baseList = null;

        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build a list of models rather than raw maps.
        Type type = new TypeToken<List<MailFeedbackModel>>() {
        }.getType();

        baseList = new Gson().fromJson(obj.getJSONArray("data").toString(),
                type);

        return baseList;
    }

    public static List<MailFeedbackEntity> modelToEntity(List<MailFeedbackModel> models) {
        List<MailFeedbackEntity> entities = new ArrayList<MailFeedbackEntity>();

        for (MailFeedbackModel model : models) {
            MailFeedbackEntity entity = new MailFeedbackEntity();

            // The paging position is taken from the creation time, the same value later stored as
            // createTime.
            entity.setPos(model.getCreated_at());
            entity.setUserAvatar(FileUrlUtils.getImageUrlWithDomain(model.getCreator_avatar()));
            entity.setUserName(model.getCreator_display_name());
            entity.setClassName(model.getClass_name());
            entity.setCreateTime(model.getCreated_at());
            entity.setContent(model.getContent());
            // Only the exact string "1" marks the entry anonymous; any other value gives false.
            entity.setIsAnonymous(model.getIs_anonymous().equals("1"));

            entities.add(entity);
        }

        return entities;
    }
}
