/*
 * Lets greenDAO keep an IntegralDetailDataEntity in a single string column by writing it out as
 * JSON and parsing that JSON back into the entity when a row is loaded.
 */
package com.app.android.integral_data.common.modelconvert;

import com.app.android.integral_data.common.responseentity.IntegralDetailDataEntity;
import com.app.cmandroid.commondata.utils.JsonParser;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntegralDetailStringConvert implements PropertyConverter<IntegralDetailDataEntity, String> {

    @Override
    public IntegralDetailDataEntity convertToEntityProperty(String s) {

        // Runs on each load, so the stored text must be JSON that JsonParser can map onto
        // IntegralDetailDataEntity.
        return JsonParser.parse(s, IntegralDetailDataEntity.class);
    }

    @Override
    public String convertToDatabaseValue(IntegralDetailDataEntity entity) {

        return JsonParser.toJson(entity);
    }
}
