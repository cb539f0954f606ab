/*
 * Reports whether any moment in a list carries media: either a resource type of 1 or at least one
 * native image. Null or empty lists give false, and the scan stops at the first match.
 */
package com.app.android.parents.classmoment.util;

import com.app.domain.classmoment.models.MomentEntity;

import java.util.List;

public class MomentUtils {
    public static boolean isContainsResource(List<MomentEntity> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (MomentEntity entity : list) {
            if (entity.getResource_type() == 1) {
                return true;
            }
            List<String> pics = entity.getNativeImages();
            if (pics != null&&pics.size()>0) {
                return true;
            }
        }
        return false;
    }
}
