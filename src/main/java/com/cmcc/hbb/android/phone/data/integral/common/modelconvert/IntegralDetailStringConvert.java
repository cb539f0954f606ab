/*
 * Lets greenDAO keep an IntegralDetailDataEntity in one string column. On write it turns the
 * entity into JSON through JsonParser, and on read it parses that string back into the same class.
 */
package com.cmcc.hbb.android.phone.data.integral.common.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 对IntegralDetailDataEntity解析
 */
public class IntegralDetailStringConvert implements PropertyConverter<IntegralDetailDataEntity, String> {
    @Override
    public IntegralDetailDataEntity convertToEntityProperty(String str) {
        return JsonParser.parse(str, IntegralDetailDataEntity.class);
    }

    @Override
    public String convertToDatabaseValue(IntegralDetailDataEntity entity) {
        return JsonParser.toJson(entity);
    }
}
