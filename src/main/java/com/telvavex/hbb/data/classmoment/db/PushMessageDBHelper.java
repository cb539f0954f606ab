/*
 * Reads the locally stored push messages whose is_readed column is 0 and maps them to domain
 * entities.
 */
package com.telvavex.hbb.data.classmoment.db;

import com.activeandroid.query.Select;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.data.classmoment.mapper.PushMessagerMapper;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.Collections;
import java.util.List;

public class PushMessageDBHelper {

    public static List<PushMessageEntity> getAllUnReadPushMsg(){
        List<PushMessageModel> models = new Select().from(PushMessageModel.class).where("is_readed=0").execute();
        if (models != null && models.size() > 0){
            return PushMessagerMapper.modelToEntity(models);
        }
        // With no unread rows, callers get the shared immutable empty list, so they cannot add to
        // it.
        return Collections.emptyList();
    }
}
