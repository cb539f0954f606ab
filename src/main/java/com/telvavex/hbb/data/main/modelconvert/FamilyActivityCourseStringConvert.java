/*
 * greenDAO converter that stores a List<FamilyActivityCourseEntity> in one String column as JSON
 * and rebuilds it on load, with JsonParser doing both directions.
 */
package com.telvavex.hbb.data.main.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.main.entity.FamilyActivityCourseEntity;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FamilyActivityCourseStringConvert implements PropertyConverter<List<FamilyActivityCourseEntity>, String> {
    @Override
    public List<FamilyActivityCourseEntity> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so the
        // parser builds FamilyActivityCourseEntity items rather than untyped maps.
        return JsonParser.parse(databaseValue, new TypeToken<List<FamilyActivityCourseEntity>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<FamilyActivityCourseEntity> entityProperty) {
        return JsonParser.toJson(entityProperty);
    }
}
