/*
 * Tells whether any moment in the list carries media. It returns true at the first entry whose
 * resource_type is 1 or whose native image list is non-empty. It returns false for a null or empty
 * list, or when no entry qualifies.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

public class MomentUtils {
    public static boolean isContainsResource(List<ClassGroupEntity> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (ClassGroupEntity classGroupEntity : list) {
            if (classGroupEntity.getResource_type() == 1) {
                return true;
            } else {
                // Only getNative_images counts here, not getImages.
                List<String> images = classGroupEntity.getNative_images();
                if (images != null && images.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
