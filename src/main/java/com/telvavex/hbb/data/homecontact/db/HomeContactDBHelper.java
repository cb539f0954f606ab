/*
 * Caches per-user and per-class home contact data as JSON text in ActiveAndroid tables. The parent
 * score and record methods keep one row per user by deleting before saving, so their getters read
 * a single row and fall back to an empty string. The class score and tag methods store the "data"
 * array of a server JSON object and return the stored model, or null when none can be read.
 */
package com.telvavex.hbb.data.homecontact.db;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.telvavex.hbb.data.homecontact.entity.StudentScoreModel;
import com.telvavex.hbb.data.homecontact.entity.TagListModel;
import com.telvavex.hbb.data.homecontact.model.ParentStudentRecordModel;
import com.telvavex.hbb.data.homecontact.model.ParentStudentScoreModel;

import org.json.JSONObject;

public class HomeContactDBHelper {
    private static final String TAG = "PushMeaageDBHelperOperation";

    private static HomeContactDBHelper operation;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; every
     * other method here is static.
     */
    public static HomeContactDBHelper getInstance() {
        if (operation == null) {
            operation = new HomeContactDBHelper();
        }
        return operation;
    }

    /**
     * Each call replaces the user's earlier row, so getParentStudentScore's single read returns
     * the latest data.
     */
    public static boolean saveParentStudentScore(String userId, String data) {
        try {
            ParentStudentScoreModel model = new ParentStudentScoreModel();
            model.setUser_id(userId);
            model.setData(data);
            new Delete().from(ParentStudentScoreModel.class).where("user_id=?", userId).execute();
            model.save();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getParentStudentScore(String userId) {
        try {
            // With no stored row, executeSingle yields null and getData throws; the swallowed
            // exception makes the method return an empty string.
            ParentStudentScoreModel model = new Select().from(ParentStudentScoreModel.class).where("user_id=?", userId).executeSingle();
            return model.getData();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Same replace-by-user pattern as saveParentStudentScore, applied to the record table.
     */
    public static boolean saveParentStudentRecord(String userId, String data) {
        try {
            ParentStudentRecordModel model = new ParentStudentRecordModel();
            model.setUser_id(userId);
            model.setData(data);
            new Delete().from(ParentStudentRecordModel.class).where("user_id=?", userId).execute();
            model.save();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getParentStudentRecord(String userId) {
        try {
            ParentStudentRecordModel model = new Select().from(ParentStudentRecordModel.class).where("user_id=?", userId).executeSingle();
            return model.data;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Adds a row for the current class that holds only the "data" array as JSON text; earlier rows
     * of the class are not deleted first. A missing "data" key makes getJSONArray throw, and the
     * method returns false.
     */
    public static boolean saveStudentsScore(JSONObject object) {
        try {
            StudentScoreModel model = new StudentScoreModel();
            model.class_id = GlobalConstants.classId;
            model.data = object.getJSONArray("data").toString();
            model.save();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the current class has no row or the query fails.
     */
    public static StudentScoreModel getStudentsScore() {
        StudentScoreModel model = null;
        try {
            model = new Select().from(StudentScoreModel.class).where("class_id=?", GlobalConstants.classId).executeSingle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }

    public static boolean saveTags(JSONObject object) {
        try {
            //确保每次本地只保存一个TagListModel模型
            ActiveAndroid.execSQL("delete from Tag_List");

            TagListModel model = new TagListModel();
            model.data = object.getJSONArray("data").toString();
            model.save();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static TagListModel getTags() {
        TagListModel model = null;
        try {
            // No filter is applied because saveTags clears the table before each save; null means
            // nothing was saved or the query failed.
            model = new Select().from(TagListModel.class).executeSingle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }
}
