/*
 * Lets greenDAO keep an IntegralTaskDataEntity in a single string column by writing it out as JSON
 * and parsing that JSON back into the entity when a row is loaded.
 */
package com.app.android.integral_data.common.modelconvert;

import com.app.android.integral_data.common.responseentity.IntegralTaskDataEntity;
import com.app.cmandroid.commondata.utils.JsonParser;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntegralTaskStringConvert implements PropertyConverter<IntegralTaskDataEntity, String> {

    @Override
    public IntegralTaskDataEntity convertToEntityProperty(String s) {

        // Runs on each load, so the stored text must be JSON that JsonParser can map onto
        // IntegralTaskDataEntity.
        return JsonParser.parse(s, IntegralTaskDataEntity.class);
    }

    @Override
    public String convertToDatabaseValue(IntegralTaskDataEntity entity) {

        return JsonParser.toJson(entity);
    }
}
