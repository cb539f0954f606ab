/*
 * Caches one ClassStatisticsEntity for a school and class pair as a JSON string in a greenDAO
 * table, and reads it back by parsing that string. Save and delete catch every exception, print it
 * and return false. getData does not catch, and returns null when no row matches.
 */
package com.telvavex.hbb.data.baby.db;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsEntity;
import com.telvavex.hbb.data.greendaodb.ClassStatisticsModel;
import com.telvavex.hbb.data.greendaodb.ClassStatisticsModelDao;

public class ClassStatisticsDBHelper {

    public static boolean saveData(String school_id, String class_id, ClassStatisticsEntity entity) {
        try {
            ClassStatisticsModel model = new ClassStatisticsModel();
            model.setSchool_id(school_id);
            model.setClass_id(class_id);
            // The entity is stored as JSON text, so getData must parse it back with the same
            // JsonParser and target class.
            model.setJsonData(JsonParser.toJson(entity));
            // insertOrReplaceInTx writes inside a transaction, and a row with the same primary key
            // is replaced rather than added again.
            DataDbInit.getInstance().getClassStatisticsModelDao().insertOrReplaceInTx(model);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static ClassStatisticsEntity getData(String school_id, String class_id) {
        // greenDAO's unique() returns null for no match and throws if more than one row has this
        // school and class pair.
        ClassStatisticsModel model = DataDbInit.getInstance().getClassStatisticsModelDao().queryBuilder()
                .where(ClassStatisticsModelDao.Properties.School_id.eq(school_id),
                        ClassStatisticsModelDao.Properties.Class_id.eq(class_id))
                .unique();
        if (null != model) {
            return JsonParser.parse(model.getJsonData(), ClassStatisticsEntity.class);
        }
        return null;
    }

    /**
     * Removes every row matching both ids; no matching rows still returns true.
     */
    public static boolean deleteData(String school_id, String class_id) {
        try {
            DataDbInit.getInstance().getClassStatisticsModelDao().queryBuilder()
                    .where(ClassStatisticsModelDao.Properties.School_id.eq(school_id),
                            ClassStatisticsModelDao.Properties.Class_id.eq(class_id))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
