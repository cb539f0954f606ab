/*
 * Stores a student's family members in greenDAO, keyed by a correlation student id. saveData
 * stamps that id on each model before the write, which is what lets getDatas and deleteData find
 * the rows later.
 */
package com.telvavex.hbb.data.baby.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModelDao;

import java.util.Collections;
import java.util.List;

public class FamilyMemberDBHelper {

    public static boolean saveData(String student_id, List<FamilyMemberModel> models) {
        try {
            // A null list throws here, and the catch turns that into false; an empty list writes
            // nothing and returns true.
            for (FamilyMemberModel model : models) {
                model.setCorrelation_student_id(student_id);
            }
            DataDbInit.getInstance().getFamilyMemberModelDao().insertOrReplaceInTx(models);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static List<FamilyMemberModel> getDatas(String student_id) {
        List<FamilyMemberModel> models = DataDbInit.getInstance().getFamilyMemberModelDao().queryBuilder()
                .where(FamilyMemberModelDao.Properties.Correlation_student_id.eq(student_id))
                .list();
        // The fallback Collections.emptyList() is immutable, so callers must not add to the
        // returned list in that case.
        if (null != models) {
            return models;
        } else {
            return Collections.emptyList();
        }
    }

    public static boolean deleteData(String student_id) {
        try {
            // Deletes all family rows for one student in SQL, without detaching loaded entities.
            DataDbInit.getInstance().getFamilyMemberModelDao().queryBuilder().where(FamilyMemberModelDao.Properties.Correlation_student_id.eq(student_id)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
