/*
 * Adds the common user, school and class ids from GlobalConstants to a caller's parameter map.
 */
package com.app.data.common;

import com.app.cmandroid.commondata.constant.GlobalConstants;

import java.util.Map;

/**
 * Desc:通用请求参数
 */
public class RestUtil {
    /**
     * 添加公共请求参数Map
     *
     * @return 请求参数Map
     */
    public static Map addRequestParam(Map requestParamMap, String userIdKey) {
        // The user id goes under the key the caller chooses. The same map is changed in place and
        // returned.
        requestParamMap.put(userIdKey, GlobalConstants.userId);
        requestParamMap.put("school_id", GlobalConstants.schoolId);
        requestParamMap.put("class_id", GlobalConstants.classId);
        return requestParamMap;
    }
}
