/*
 * Builds PushMessageEntity objects from either of two push-message model types: the network model
 * or the model from the greendaodb package. Each single-item overload copies matching properties
 * with BeanConvertor, then overwrites the fields that need conversion: the integer read flag
 * becomes a boolean, and non-empty avatar and cover paths become full URLs.
 */
package com.telvavex.hbb.data.classmoment.mapper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.transformer.convertor.BeanConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class PushMessagerMapper {

    @NonNull
    public static List<PushMessageEntity> modelToEntity(List<PushMessageModel> modes) {
        List<PushMessageEntity> entities = new ArrayList<>();
        for (PushMessageModel model : modes) {
            PushMessageEntity entity = modelToEntity(model);
            entities.add(entity);
        }
        return entities;
    }

    @NonNull
    public static PushMessageEntity modelToEntity(PushMessageModel mode) {
        if (mode == null) throw new IllegalArgumentException("mode 不能为空");
        PushMessageEntity entity = new PushMessageEntity();
        // The entity is reassigned from the converter's return value, so the setters below act on
        // the object the converter returned.
        entity = new BeanConvertor().toAnotherBean(mode, entity);
        // Set after the bulk copy because the model holds the flag as an int; only 1 counts as
        // read.
        entity.setIs_readed(mode.is_readed == 1);
        // A null or empty path keeps whatever the bean copy produced, instead of building a URL
        // from nothing.
        if (!TextUtils.isEmpty(mode.getOperator_avatar())) {
            entity.setOperator_avatar(FileUrlUtils.getImageUrlWithDomain(mode.getOperator_avatar()));
        }
        if (!TextUtils.isEmpty(mode.getSummary_cover())) {
            entity.setSummary_cover(FileUrlUtils.getImageUrlWithDomain(mode.getSummary_cover()));
        }
        return entity;
    }

    @NonNull
    public static PushMessageEntity modelToEntity(PushMsgModel mode) {
        if (mode == null) throw new IllegalArgumentException("mode 不能为空");
        PushMessageEntity entity = new PushMessageEntity();
        entity = new BeanConvertor().toAnotherBean(mode, entity);
        // Same rules as the network-model overload; here the int flag is read through its getter.
        entity.setIs_readed(mode.getIs_readed() == 1);
        if (!TextUtils.isEmpty(mode.getOperator_avatar())) {
            entity.setOperator_avatar(FileUrlUtils.getImageUrlWithDomain(mode.getOperator_avatar()));
        }
        if (!TextUtils.isEmpty(mode.getSummary_cover())) {
            entity.setSummary_cover(FileUrlUtils.getImageUrlWithDomain(mode.getSummary_cover()));
        }
        return entity;
    }

}
