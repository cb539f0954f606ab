/*
 * Manages the per-user ActiveAndroid database: it opens a database named after the current user,
 * empties every table in it, and loads one cached student profile.
 */
package com.telvavex.hbb.data.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.telvavex.hbb.data.auth.model.StudentModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DBHelper {
    /**
     * Disposing first lets the app switch to another user's database in the same process; any
     * failure from dispose is ignored so that initialization still runs.
     */
    public static void initDB(String current_user_id, Context context) {
        try {
            ActiveAndroid.dispose();
        } catch (Exception e) {
        }

        // The database name is the user id, so each account keeps its data in its own file.
        Configuration config = new Configuration.Builder(context).setDatabaseName(current_user_id).create();
        ActiveAndroid.initialize(config);
    }

    public static void clearAllDataFromDB() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        List<String> tables = new ArrayList<>();
        Cursor c = db.rawQuery(
                "SELECT * FROM sqlite_master WHERE type='table';", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Column 1 of sqlite_master is the table name; the Android metadata and SQLite
            // sequence tables are left untouched.
            String tableName = c.getString(1);
            if (!tableName.equals("android_metadata")
                    && !tableName.equals("sqlite_sequence"))
                tables.add(tableName);
            c.moveToNext();
        }
        c.close();
        // Rows are deleted but the tables stay, so the schema survives; the deletes run only after
        // the cursor has been closed.
        for (String tableName : tables) {
            String dropQuery = "DELETE FROM " + tableName;
            db.execSQL(dropQuery);
        }
    }

    public static StudentEntity getStudentInfoById(String id) {
        StudentEntity studentEntity = new StudentEntity();
        try {
            StudentModel studentModel = (StudentModel) new Select().from(StudentModel.class).where("_id=?", id).executeSingle();
            String data = studentModel.getData();
            JSONObject dataJsonObj = new JSONObject(data);
            JsonConvertor convertor = new JsonConvertor();
            studentEntity = convertor.jsonToBean(dataJsonObj, new StudentEntity());
        } catch (Exception e) {
            // A missing row or unparseable JSON gives null rather than an empty entity.
            return null;
        }
        return studentEntity;
    }
}
