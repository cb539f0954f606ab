/*
 * greenDAO converter that keeps a List<String> as a single JSON text column, writing with
 * JsonParser.toJson and reading back with JsonParser.parse.
 */
package com.telvavex.hbb.data.main.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ListStringConvert implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // TypeToken passes the full List<String> type to the parser, which a plain class literal
        // cannot express.
        return JsonParser.parse(databaseValue, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return JsonParser.toJson(entityProperty);
    }
}
