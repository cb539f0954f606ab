/*
 * Adds the signed-in user's id, school id and class id from GlobalConstants to a request parameter
 * map.
 */
package com.telvavex.hbb.data.common;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

import java.util.Map;

public class RestUtil {

    /**
     * @param studentKey 如：patent_id,user_id
     */
    public static Map addRequestParam(Map param, String studentKey) {
        // The map is changed in place and the same map is returned; only the user id goes under
        // the key the caller gives.
        param.put(studentKey, GlobalConstants.userId);
        param.put("school_id", GlobalConstants.schoolId);
        param.put("class_id", GlobalConstants.classId);
        return param;

    }
}
