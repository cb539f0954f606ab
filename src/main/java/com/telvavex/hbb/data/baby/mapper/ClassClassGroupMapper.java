/*
 * Flattens wrapper records into ClassGroupEntity items by unwrapping each record's business
 * payload and stamping it with the wrapper's business type and id. A null or empty input yields an
 * empty mutable list, never null.
 */
package com.telvavex.hbb.data.baby.mapper;

import com.telvavex.hbb.data.baby.responseentity.ClassClassGroupDataEntity;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassClassGroupMapper {
    public static List<ClassGroupEntity> mapper(List<ClassClassGroupDataEntity> entityList) throws Exception {
        List<ClassGroupEntity> result = new ArrayList<>();
        if (null != entityList && !entityList.isEmpty()) {
            for (ClassClassGroupDataEntity entity : entityList) {
                ClassGroupEntity business_data = entity.getBusiness_data();
                // Records without a payload are dropped, so three wrappers with one null payload
                // give two entities.
                if (business_data != null) {
                    // The payload object itself is changed and added to the result, not a copy.
                    business_data.setLabel_type(entity.getBusiness_type());
                    business_data.setMoment_id(entity.getBusiness_id());
                    result.add(business_data);
                }
            }
        }
        return result;
    }
}
