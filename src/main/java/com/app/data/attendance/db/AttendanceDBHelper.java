/*
 * Static helpers over the ActiveAndroid tables used as a local attendance cache: per-day
 * attendance JSON, per-day history JSON, and leaving notes read in pages of ten. The per-day
 * caches are keyed by date and by the static GlobalConstants.classId. That id must be set before
 * any call, and changing it hides earlier rows from these lookups. Reads return an empty string
 * when nothing is cached.
 */
package com.app.data.attendance.db;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.data.attendance.mapper.LeavingNotesMapper;
import com.app.data.attendance.model.AttendanceHistoryModel;
import com.app.data.attendance.model.AttendanceModel;
import com.app.data.attendance.model.AttendanceNotesModel;
import com.app.domain.attendance.models.LeavingNotesEntity;

import java.util.Collections;
import java.util.List;

/**
 * Description : 关于签到的数据相关
 */
public class AttendanceDBHelper {

    /**
     * 保存sql缓存
     *
     * @param date 日期
     * @param json json字符串
     * @return
     */
    public static boolean saveAttendanceCache(String date, String json) {
        boolean success = true;
        // Deleting any row for this class and date before inserting keeps at most one cached row
        // per pair. The delete sits outside the try, so only a failing save returns false.
        new Delete().from(AttendanceModel.class).where("class_id=? and date=?", GlobalConstants.classId, date).execute();
        AttendanceModel model = new AttendanceModel();
        model.date = date;
        model.class_id = GlobalConstants.classId;
        model.data = json;
        try {
            model.save();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * 获取sql缓存
     *
     * @param date 日期
     */
    public static String getAttendanceFromCache(String date) {
        String data = "";
        AttendanceModel model ;
        try {
            model = new Select().from(AttendanceModel.class).where
                    ("class_id=? and date=?", GlobalConstants.classId, date).executeSingle();
            // executeSingle yields null when no row matches, so this dereference throws. The catch
            // logs it, and the empty string is returned.
            data = model.data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**

     *
     * 保存签到历史数据
     *
     * @param date 签到的时间对象
     * @param json json字符串
     * @return
     */
    public static boolean saveAttendanceHistoryCache(String date,String json) {
        boolean success = true;

        // When a matching row exists, it is updated in place instead of being deleted and
        // reinserted.
        AttendanceHistoryModel model = (AttendanceHistoryModel) new Select().from(AttendanceHistoryModel.class)
                .where("class_id=? and date=?", GlobalConstants.classId, date).executeSingle();
        // A new model takes the current class id, so the class-scoped lookup finds it again.
        if(model == null){
            model = new AttendanceHistoryModel();
            model.class_id = GlobalConstants.classId;
        }
        model.setDate(date);

        model.setData(json);
        try {
            model.save();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * 读取相应签到历史为json
     *
     * @param date 日期
     */
    public static String getAttendanceHistoryFromCache(String date) {
        String data = "";
       AttendanceHistoryModel model ;
        try {
            model = (AttendanceHistoryModel) new Select().from(AttendanceHistoryModel.class).where
                    ("class_id=? and date=?", GlobalConstants.classId, date).executeSingle();
            // Same fallback as the attendance read: a missing row leaves data as an empty string.
            data = model.getData();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }




    /**
     * Pages notes for one classId, ten at a time, newest first. A non-empty minPos returns the ten
     * newest notes older than it. Otherwise, a non-empty maxpos returns notes newer than it.
     * Otherwise, the latest ten are returned. minPos wins when both are given.
     */
    public static List<LeavingNotesEntity> getLeavingNotesLists(String leavingID,String minPos,String maxpos){

        List<AttendanceNotesModel> leavingNotesList;
        if(!TextUtils.isEmpty(minPos)){
            // Descending order with limit 10 takes the ten notes nearest below minPos, already
            // newest first, so no reversal is needed, unlike the maxpos branch.
            leavingNotesList = new Select()
                    .from(AttendanceNotesModel.class)
                    .where("classId=?",leavingID)
                    .and("created_at<?", minPos)
                    .orderBy("created_at"+" desc")
                    .limit(10)
                    .execute();

        }else if(!TextUtils.isEmpty(maxpos)){
            // Newer than maxpos: the 10 just after maxpos, then turned newest first.
            leavingNotesList =  new Select()
                    .from(AttendanceNotesModel.class)
                    .where("classId=?",leavingID)
                    .and("created_at>?", maxpos)
                    .orderBy("created_at"+" asc")
                    .limit(10)
                    .execute();
            Collections.reverse(leavingNotesList);
        }else {
            leavingNotesList = new Select()
                    .from(AttendanceNotesModel.class)
                    .where("classId=?",leavingID)
                    .orderBy("created_at"+" desc")
                    .limit(10)
                    .execute();

        }
        List<LeavingNotesEntity> entityList = LeavingNotesMapper.modelsToEntitysMapper(leavingNotesList);
        return entityList;
    }
    public static void savaLeavingNotes(final List<AttendanceNotesModel> datas){
        // A null or empty list returns before any transaction is opened.
        if (datas == null || datas.size() == 0) {
            return;
        }
        // Wrapping every save in one transaction makes the batch all-or-nothing; an exception from
        // save skips the commit, and endTransaction still runs.
        ActiveAndroid.beginTransaction();
        try {
            for (AttendanceNotesModel entity : datas) {
                entity.save();

            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
