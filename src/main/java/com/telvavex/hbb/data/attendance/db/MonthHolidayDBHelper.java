/*
 * Stores and reads one cached holiday record per user and year-month in the local database.
 */
package com.telvavex.hbb.data.attendance.db;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.telvavex.hbb.data.attendance.entity.HolidayModel;

public class MonthHolidayDBHelper {
    /**
     * Returns null when no row matches the user and month.
     */
    public static HolidayModel getMonthHoliday(String user_id, String year_month) {
        return new Select().from(HolidayModel.class).where("user_id=? and year_month=?", user_id, year_month).executeSingle();
    }

    //data: 返回总数据
    public static boolean saveMonthHoliday(String user_id, String year_month, String data) {
        // Delete-then-insert keeps at most one row per key. Any failure in the delete or the save
        // is swallowed and reported only as false.
        try {
            new Delete().from(HolidayModel.class).where("user_id=? and year_month=?", user_id, year_month).execute();
            HolidayModel model = new HolidayModel();
            model.user_id = user_id;
            model.year_month = year_month;
            model.data = data;
            model.save();
            return true;
        } catch (Exception e) {

        }
        return false;
    }
}
