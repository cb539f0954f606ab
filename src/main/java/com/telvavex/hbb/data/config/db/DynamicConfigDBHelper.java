/*
 * Stores a user's dynamic configuration as a JSON string in the local database through the shared
 * DataDbInit DAO. insertOrReplace overwrites a row with the same primary key instead of adding a
 * duplicate.
 */
package com.telvavex.hbb.data.config.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.DynamicConfigDBModel;

/**
 * 动态配置管理
 */

public class DynamicConfigDBHelper {

    /**
     * save dynamic configInfo
     *
     * @param userId       本人id
     * @param cacheString  动态配置详情
     */
    public static void saveDynamicConfig(String userId, String cacheString) {
        DynamicConfigDBModel dynamicConfigDBModel = new DynamicConfigDBModel();
        dynamicConfigDBModel.setUser_id(userId);
        dynamicConfigDBModel.setJsonData(cacheString);
        DataDbInit.getInstance().getDynamicConfigDBModelDao().insertOrReplace(dynamicConfigDBModel);
    }
}
