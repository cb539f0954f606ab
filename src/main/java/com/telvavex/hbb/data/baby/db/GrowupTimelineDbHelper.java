/*
 * Caches growth-timeline moments in greenDAO. Reads and deletes by student match the Creator_id
 * column, and another delete goes by the moment's _id. The write and delete methods catch any
 * exception and return false. getDatas lets exceptions through.
 */
package com.telvavex.hbb.data.baby.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModel;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModelDao;

import java.util.Collections;
import java.util.List;

public class GrowupTimelineDbHelper {

    /**
     * No creator id is set here, so each model must already carry Creator_id or getDatas will not
     * find it.
     */
    public static boolean saveData(List<GrowupTimelineModel> models) {
        try {
            DataDbInit.getInstance().getGrowupTimelineModelDao().insertOrReplaceInTx(models);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns a student's moments newest first, ordered by Created_at descending.
     */
    public static List<GrowupTimelineModel> getDatas(String student_id) {
        List<GrowupTimelineModel> morments = DataDbInit.getInstance().getGrowupTimelineModelDao().queryBuilder()
                .orderDesc(GrowupTimelineModelDao.Properties.Created_at)
                .where(GrowupTimelineModelDao.Properties.Creator_id.eq(student_id))
                .list();
        if (null != morments) {
            return morments;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Clears every cached moment whose creator is this student, for example before a fresh page is
     * stored.
     */
    public static boolean deleteDatabyStudentId(String student_id) {
        try {
            DataDbInit.getInstance().getGrowupTimelineModelDao().queryBuilder()
                    .where(GrowupTimelineModelDao.Properties.Creator_id.eq(student_id)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes at most the rows whose _id equals this moment id; no match still returns true.
     */
    public static boolean deleteDatabyMomentId(String _id) {
        try {
            DataDbInit.getInstance().getGrowupTimelineModelDao().queryBuilder().where(GrowupTimelineModelDao.Properties._id.eq(_id)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
