/*
 * Reads push messages whose is_readed column is 0 and maps them to domain entities with
 * PushMessagerMapper.
 */
package com.app.data.classmoment.db;

import com.activeandroid.query.Select;
import com.app.data.classmoment.entity.PushMessageModel;
import com.app.data.classmoment.mapper.PushMessagerMapper;
import com.app.domain.classmoment.models.PushMessageEntity;

import java.util.Collections;
import java.util.List;

public class PushMessageDBHelper {

    /**
     * 取出所有未被读取的推送消息
     */
    public static List<PushMessageEntity> getAllUnReadPushMsg(){

        List<PushMessageModel> list = new Select().from(PushMessageModel.class).where("is_readed=0").execute();
        if (list !=null && list.size()>0 )
        {
            return PushMessagerMapper.modelToEntity(list);
        }
        // With no unread rows, an immutable empty list is returned, so callers must not add to it.
        return Collections.emptyList();
    }

}
