/*
 * Caches attendance data in the local ActiveAndroid database through static helpers. Daily
 * attendance and attendance history are stored as text per class and date, scoped to
 * GlobalConstants.classId as read at call time. Switching class therefore changes which rows are
 * read and written. Leaving notes are read in pages of ten by class id and creation time and
 * mapped to domain entities. They are saved as a batch in one transaction.
 */
package com.telvavex.hbb.data.attendance.db;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.telvavex.hbb.data.attendance.mapper.LeavingNotesMapper;
import com.telvavex.hbb.data.attendance.model.AttendanceHistoryModel;
import com.telvavex.hbb.data.attendance.model.AttendanceModel;
import com.telvavex.hbb.data.attendance.model.AttendanceNotesModel;
import com.telvavex.hbb.domain.attendance.models.LeavingNotesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//处理 attendance 相关的缓存
public class AttendanceDBHelper {

    /**
     * Replaces rather than updates. The delete runs outside the try, so a failing delete throws to
     * the caller, while a failing save returns false after the old row is already gone.
     */
    public static boolean saveAttendanceCache(String date, String data) {
        new Delete().from(AttendanceModel.class).where("class_id=? and date=?",
                GlobalConstants.classId, date).execute();
        AttendanceModel model = new AttendanceModel();
        model.date = date;
        model.class_id = GlobalConstants.classId;
        model.data = data;
        try {
            model.save();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static String getAttendanceFromCache(String date) {
        // If no row matches, executeSingle yields null and reading data throws. The catch then
        // keeps this empty default, so a miss and an error look the same.
        String attendance = "";
        try {
            AttendanceModel model = new Select().from(AttendanceModel.class).where("class_id=? and date=?",
                    GlobalConstants.classId, date).executeSingle();
            attendance = model.data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attendance;
    }


    /**
     * Upserts by class and date; a newly created row takes the current class id, so the lookup
     * finds it later.
     */
    public static boolean saveAttendanceHistoryCache(String date, String data) {
        // Unlike the daily cache, an existing row is kept and only its fields are overwritten.
        AttendanceHistoryModel model = new Select().from(AttendanceHistoryModel.class).where("class_id=? and date=?",
                GlobalConstants.classId, date).executeSingle();
        if (model == null) {
            model = new AttendanceHistoryModel();
            model.class_id = GlobalConstants.classId;
        }
        model.setDate(date);
        model.setData(data);

        try {
            model.save();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same fallback as the daily lookup: an empty string when no row exists or the read fails.
     */
    public static String getAttendanceHistoryFromCache(String date) {
        String data = "";
        try {
            AttendanceHistoryModel model = new Select().from(AttendanceHistoryModel.class).where("class_id=? and date=?",
                    GlobalConstants.classId, date).executeSingle();
            data = model.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获取离校通知
     * 默认获取10条
     * @param t_id
     * @param before_created_at
     * @param after_created_at
     * @return
     */
    public static List<LeavingNotesEntity> getLeavingNotesLists(String t_id , String before_created_at , String after_created_at) {
        List<AttendanceNotesModel> attendanceNotesModels = null;

        try {
            // Without a class id there is nothing to query, so an empty list is returned rather
            // than null.
            if (TextUtils.isEmpty(t_id)) {
                return new ArrayList<>();
            }

            // before_created_at takes precedence when both cursors are set.
            if (!TextUtils.isEmpty(before_created_at)) {
                //向上翻页
                attendanceNotesModels = new Select().from(AttendanceNotesModel.class).where("classId=?", t_id).
                        and("created_at<?",before_created_at).orderBy("created_at desc").limit(10).execute();
            } else if (!TextUtils.isEmpty(after_created_at)) {
                //向下翻页
                attendanceNotesModels = new Select().from(AttendanceNotesModel.class).where("classId=?", t_id).
                        and("created_at>?",after_created_at).orderBy("created_at asc").limit(10).execute();
                // The ascending query picks the ten notes just after the cursor, and reversing
                // puts them newest first like the other branches. With notes at times 11 to 30 and
                // cursor 10, it fetches 11 to 20 and returns 20 down to 11.
                if (attendanceNotesModels != null) {
                    Collections.reverse(attendanceNotesModels);
                }
            } else {
                //默认查询
                attendanceNotesModels = new Select().from(AttendanceNotesModel.class).where("classId=?", t_id).
                        orderBy("created_at desc").limit(10).execute();
            }

            // Any exception in the query or the mapping yields an empty list, so callers cannot
            // tell a failure from having no notes.
            return LeavingNotesMapper.modelsToEntitysMapper(attendanceNotesModels);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * 保存离校通知数据
     * @param models
     */
    public static void savaLeavingNotes(final List<AttendanceNotesModel> models){
        // Null or empty input returns before any transaction is opened.
        if (models == null || models.size() == 0){
            return;
        }

        // A single transaction makes the batch insert fast; if a save throws, the commit is
        // skipped and endTransaction still runs.
        ActiveAndroid.beginTransaction();
        // Exceptions are not caught here; they reach the caller once the finally block has ended
        // the transaction.
        try {
            for (AttendanceNotesModel model : models){
                model.save();
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
