/*
 * Builds a new ClassGroupEntity for each stored GrowupTimelineModel row. It sets the id and
 * extra_type first and then has DataConvertorUtils copy the model's other fields onto the same
 * entity.
 */
package com.telvavex.hbb.data.baby.mapper;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class GrowupTimelineClassGroupMapper {
    public static List<ClassGroupEntity> mapper(List<GrowupTimelineModel> entityList) {
        List<ClassGroupEntity> result = new ArrayList<>();
        // A null or empty list returns an empty list rather than null.
        if (entityList != null && entityList.size() > 0) {
            for (GrowupTimelineModel model : entityList) {
                ClassGroupEntity entity = new ClassGroupEntity();
                // The moment id comes from the row's local _id.
                entity.setMoment_id(model.get_id());
                // Every entity from this mapper gets extra_type 1. ClassClassGroupMapper leaves
                // that field untouched.
                entity.extra_type = 1;
                DataConvertorUtils.convertModelToEntity(model, entity);
                result.add(entity);
            }
        }
        return result;
    }
}
