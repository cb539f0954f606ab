/*
 * greenDAO converter that serializes one RelationEntity to a JSON string column and parses it
 * back, so a related object fits in a single field of its owning row.
 */
package com.telvavex.hbb.data.main.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.main.entity.RelationEntity;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RelationStringConvert implements PropertyConverter<RelationEntity, String> {
    /**
     * 将数据库中的数据转化为 RelationEntity
     */
    @Override
    public RelationEntity convertToEntityProperty(String databaseValue) {
        // A plain class literal is enough here because RelationEntity is read as a non-generic
        // type.
        return JsonParser.parse(databaseValue, RelationEntity.class);
    }

    /**
     * 将关联实体类的数据转化为数据库中的数据
     */
    @Override
    public String convertToDatabaseValue(RelationEntity entityProperty) {
        return JsonParser.toJson(entityProperty);
    }
}
