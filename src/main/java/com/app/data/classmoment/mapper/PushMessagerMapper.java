/*
 * Maps cached push-message models to domain entities. Fields are copied with BeanConvertor, then
 * the integer read flag becomes a boolean and image hashes become full URLs.
 */
package com.app.data.classmoment.mapper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.app.cmandroid.commondata.transformer.convertor.BeanConvertor;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.data.classmoment.entity.PushMessageModel;
import com.app.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class PushMessagerMapper {

    @NonNull
    public static List<PushMessageEntity> modelToEntity(List<PushMessageModel> datas) {
        List<PushMessageEntity> pushMessageEntities = new ArrayList<>();
        for (PushMessageModel pushMessageModel : datas) {
            pushMessageEntities.add(modelToEntity(pushMessageModel));
        }
        return pushMessageEntities;
    }

    @NonNull
    public static PushMessageEntity modelToEntity(PushMessageModel mode) {
        if (mode==null){
            throw new IllegalArgumentException("mode 不能为空");
        }
        PushMessageEntity pushMessageEntity = new PushMessageEntity();
        pushMessageEntity = new BeanConvertor().toAnotherBean(mode, pushMessageEntity);

        //将返回的1,0转换为boolean
        pushMessageEntity.setIs_readed(mode.is_readed == 1 ? true : false);

        // Null or empty values are left as copied, so only present hashes become URLs; the cover
        // below follows the same rule.
        if (!TextUtils.isEmpty(mode.getOperator_avatar())) {
            pushMessageEntity.setOperator_avatar(FileUrlUtils.getImageUrlWithDomain(mode.getOperator_avatar()));
        }
        if (!TextUtils.isEmpty(mode.getSummary_cover())) {
            pushMessageEntity.setSummary_cover(FileUrlUtils.getImageUrlWithDomain(mode.getSummary_cover()));
        }

        return pushMessageEntity;
    }


}
