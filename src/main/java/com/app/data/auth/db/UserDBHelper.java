/*
 * Stores the current teacher's or parent's profile, and per-user dynamic config, as JSON text in
 * ActiveAndroid model rows, and edits single fields of that stored JSON. The save methods create a
 * fresh model and call save(). The public update methods all route to two private helpers, which
 * load a row by an id from GlobalConstants, change one key in the parsed JSON and write the whole
 * text back. Teacher edits target the row for GlobalConstants.userId. Student edits target the
 * parent row for GlobalConstants.parentId, and within it the student entry whose user_id equals
 * GlobalConstants.userId.
 */
package com.app.data.auth.db;

import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.data.auth.model.ParentModel;
import com.app.data.auth.model.TeacherModel;
import com.app.data.config.model.DynamicConfigModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDBHelper {
    /**
     * The whole profile is kept as one JSON string in data, next to the user id and school id.
     */
    public void saveTeacherInfo(String userId, String schoolId, String data) {
        TeacherModel t = new TeacherModel();
        t.set_id(userId);
        t.setData(data);
        t.setSchool_id(schoolId);
        t.save();
    }

    public void saveParentInfo(String userId, String data) {
        ParentModel p = new ParentModel();
        p.set_id(userId);
        p.setData(data);
        p.save();
    }

    public void saveDynamicConfig(String currentUserId, String data) {
        DynamicConfigModel model = new DynamicConfigModel(currentUserId, data);
        model.save();
    }

    /**
     * Each of these wrappers fixes the JSON key that gets changed: user_avatar, user_display_name,
     * birthday, gender or status.
     */
    public void updateCurrentStudentAvatar(String avatar) {
        updateCurrentStudentDBInfo("user_avatar", avatar);
    }

    public void updateCurrentStudentName(String name) {
        updateCurrentStudentDBInfo("user_display_name", name);
    }

    public void updateCurrentStudentBirthday(String birthday) {
        updateCurrentStudentDBInfo("birthday", birthday);
    }

    public void updateCurrentStudentGender(String gender) {
        updateCurrentStudentDBInfo("gender", gender);
    }

    public void updateTeacherAvatar(String avatar) {
        updateTeacherDBInfo("user_avatar", avatar);
    }

    public void updateTeacherName(String name) {
        updateTeacherDBInfo("user_display_name", name);
    }

    public void updateTeacherBirthday(String birthday) {
        updateTeacherDBInfo("birthday", birthday);
    }

    public void updateTeacherGender(String gender) {
        updateTeacherDBInfo("gender", gender);
    }

    public void updateCurrentStudentClassStatus(String status) {
        updateCurrentStudentDBInfo("status", status);
    }

    private void updateTeacherDBInfo(String dbFieldName, String dbFieldValue) {
        try{
            // If no row matches, executeSingle returns null and the next call throws. That
            // failure, like bad JSON text, is caught below, so the update is skipped silently.
            TeacherModel teacherModel = new Select().from(TeacherModel.class).where("_id=?", GlobalConstants.userId)
                    .executeSingle();
            String json = teacherModel.getData();
            JSONObject teacherJson = new JSONObject(json);
            teacherJson.put(dbFieldName, dbFieldValue);
            teacherModel.data = teacherJson.toString();
            teacherModel.save();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void updateCurrentStudentDBInfo(String dbFieldName, String dbFieldValue) {
        try {

            ParentModel parentModel = new Select().from(ParentModel.class).where("_id=?", GlobalConstants.parentId)
                    .executeSingle();
            String json = parentModel.getData();
            JSONObject parentJson = new JSONObject(json);
            JSONArray students = parentJson.getJSONArray("students");
            // Only the first student with a matching user_id is changed. If none matches, the JSON
            // is saved back unchanged. If the students array is missing, the read throws and the
            // save is skipped.
            for (int i = 0; i < students.length(); i++) {
                JSONObject studentJson = students.getJSONObject(i);
                String user_id = studentJson.getString("user_id");
                if (user_id.equals(GlobalConstants.userId)) {
                    studentJson.put(dbFieldName, dbFieldValue);
                    break;
                }
            }
            parentModel.data = parentJson.toString();
            parentModel.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
