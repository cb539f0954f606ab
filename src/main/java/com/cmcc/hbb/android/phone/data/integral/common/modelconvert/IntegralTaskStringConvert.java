/*
 * Lets greenDAO keep an IntegralTaskDataEntity in one string column. On write it turns the entity
 * into JSON through JsonParser, and on read it parses that string back into
 * IntegralTaskDataEntity.
 */
package com.cmcc.hbb.android.phone.data.integral.common.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 对IntegralTaskDataEntity类的解析
 */
public class IntegralTaskStringConvert implements PropertyConverter<IntegralTaskDataEntity, String> {
    @Override
    public IntegralTaskDataEntity convertToEntityProperty(String str) {
        return JsonParser.parse(str, IntegralTaskDataEntity.class);
    }

    @Override
    public String convertToDatabaseValue(IntegralTaskDataEntity entity) {
        return JsonParser.toJson(entity);
    }

}
