/*
 * Keeps the local greenDAO copy of timecards: it lists the cards for one school and user, deletes
 * cards by card number, and inserts one card built from a bind request. Every method reaches the
 * DAO through the DataDbInit singleton, so that database must be set up before any call. The two
 * write methods catch their own exceptions and signal failure only by returning false.
 */
package com.telvavex.hbb.data.timecard.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.TimecardModel;
import com.telvavex.hbb.data.greendaodb.TimecardModelDao;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;

import java.util.Collections;
import java.util.List;

public class TimecardDBHelper {

    /**
     * Both conditions go into one where clause and are combined with AND, so only rows matching
     * both the school and the user come back.
     */
    public static List<TimecardModel> getTimecardDatas(TimecardListParam param) {
        List<TimecardModel> list = DataDbInit.getInstance()
                .getTimecardModelDao()
                .queryBuilder()
                .where(TimecardModelDao.Properties.School_id.eq(param.getSchool_id()),
                        TimecardModelDao.Properties.User_id.eq(param.getUser_id())).list();
        // Callers never get null, so they can call isEmpty on the result directly.
        if (list == null) return Collections.emptyList();
        return list;
    }

    /**
     * Deletes every row whose CardNo equals cardNo in one statement. No matching row still returns
     * true; false comes only from an exception.
     */
    public static boolean deleteTimecardById(String cardNo) {
        try {
            DataDbInit.getInstance()
                    .getTimecardModelDao()
                    .queryBuilder()
                    .where(TimecardModelDao.Properties.CardNo.eq(cardNo))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Only school, user, title and card number are copied from the request; the row's other fields
     * keep their defaults. Any exception from the insert is printed and turned into false.
     */
    public static boolean addNewTimecard(BindTimecardParam param) {
        try {
            TimecardModel model = new TimecardModel();
            model.setSchool_id(param.getSchool_id());
            model.setUser_id(param.getUser_id());
            model.setTitle(param.getTitle());
            model.setCardNo(param.getCard_no());
            DataDbInit.getInstance()
                    .getTimecardModelDao()
                    .insert(model);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
