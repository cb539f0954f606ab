/*
 * greenDAO converter that stores one VideoEntity as JSON text in a column and restores it with
 * JsonParser on load, in the same pattern as RelationStringConvert.
 */
package com.telvavex.hbb.data.main.modelconvert;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import org.greenrobot.greendao.converter.PropertyConverter;

public class VideoStringConvert implements PropertyConverter<VideoEntity, String> {
    @Override
    public VideoEntity convertToEntityProperty(String databaseValue) {
        return JsonParser.parse(databaseValue, VideoEntity.class);
    }

    @Override
    public String convertToDatabaseValue(VideoEntity entityProperty) {
        return JsonParser.toJson(entityProperty);
    }
}
