/*
 * Caches the top advertisement list for each school in the TopAdModel table, storing the list as a
 * single JSON string next to the school id and parsing it back with a Gson TypeToken. Each method
 * catches its own exceptions, so callers get a boolean or a list instead of an error.
 */
package com.telvavex.hbb.data.main.db;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.TopAdModel;
import com.telvavex.hbb.data.greendaodb.TopAdModelDao;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopAdDBHelper {

    public static boolean saveAdData (String school_id, List<TopAdEntity> adEntity) {
        boolean res;
        try {
            TopAdModel topAdModel = new TopAdModel();
            topAdModel.setSchool_id(school_id);
            topAdModel.setJsonData(JsonParser.toJson(adEntity));

            // insertOrReplace overwrites any existing row with the same primary key instead of
            // failing.
            DataDbInit.getInstance().getTopAdModelDao().insertOrReplace(topAdModel);

            res = true;
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }

        return res;
    }

    public static List<TopAdEntity> getAdDatas(String school_id) {
        List<TopAdEntity> data = new ArrayList<>();
        try {
            TopAdModel topAdModel = DataDbInit.getInstance().getTopAdModelDao().queryBuilder()
                    .where(TopAdModelDao.Properties.School_id.eq(school_id))
                    .unique();

            if (topAdModel != null) {
                String jsonData = topAdModel.getJsonData();

                // If the lookup or the parse throws, data keeps the empty ArrayList created above.
                data = JsonParser.parse(jsonData, new TypeToken<List<TopAdEntity>>() {
                }.getType());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a null parse result reaches this branch. It is replaced with the immutable
        // Collections.emptyList(), so callers never receive null.
        if (data == null) {
            data = Collections.emptyList();
        }

        return data;
    }

    public static boolean deleteAdData(String school_id) {
        boolean res;
        try {
            TopAdModel topAdModel = DataDbInit.getInstance().getTopAdModelDao().queryBuilder()
                    .where(TopAdModelDao.Properties.School_id.eq(school_id))
                    .unique();

            // When the school has no stored row, the method reports success.
            if (topAdModel == null) {
                return true;
            }

            DataDbInit.getInstance().getTopAdModelDao().delete(topAdModel);

            res = true;
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }

}
