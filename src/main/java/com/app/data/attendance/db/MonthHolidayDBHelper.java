/*
 * Caches one JSON string of holiday data per user and year-month in an ActiveAndroid table,
 * replacing the old row on each save.
 */
package com.app.data.attendance.db;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.app.data.attendance.entity.HolidayModel;

/**
 * Description : 使用数据库保存每个月的历史节日数据
 */
public class MonthHolidayDBHelper {

    public static HolidayModel getMonthHoliday(String user_id, String year_month){
        // Returns null when nothing is cached for the pair, since executeSingle returns null when
        // no row matches.
        HolidayModel model = (HolidayModel) new Select().from(HolidayModel.class)
                .where("user_id=? and year_month=?", user_id, year_month)
                .executeSingle();
        return model;
    }

    public static boolean saveMonthHoliday(String user_id, String year_month,String json){
        boolean success = true;
        try {
            // 删除以前数据, 更新缓存
            new Delete().from(HolidayModel.class).where("user_id=? and year_month=?", user_id,
                    year_month).execute();

            HolidayModel model = new HolidayModel();
            model.user_id = user_id;
            model.year_month=year_month;
            model.data=json;
            model.save();
        } catch (Exception e) {
            // Any failure in the delete or the save is swallowed and reported only as false.
            success = false;
        }
        return success;
    }
}
