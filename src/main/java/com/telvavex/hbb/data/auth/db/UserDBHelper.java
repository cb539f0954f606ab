/*
 * Keeps the logged-in teacher and parent profiles in ActiveAndroid models, each storing the
 * profile as a raw JSON string in data, keyed by _id. Single-field updates load the row for
 * GlobalConstants.userId (teacher) or GlobalConstants.parentId (parent), parse data, replace one
 * key and save the re-serialised JSON. Student updates edit the entry in the parent's "students"
 * array whose user_id equals GlobalConstants.userId, so those globals must be set before any
 * update. Every update method prints and swallows exceptions, so a missing row or malformed JSON
 * leaves the stored data unchanged without telling the caller.
 */
package com.telvavex.hbb.data.auth.db;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.auth.model.ParentModel;
import com.telvavex.hbb.data.auth.model.TeacherModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDBHelper {


    /**
     * Stores the response string as-is, alongside the school id; the parent model has no school
     * id.
     */
    public void saveTeacherInfo(String userId,String schoolId,String strResponse){
        TeacherModel model=new TeacherModel();
        model.set_id(userId);
        model.setData(strResponse);
        model.setSchool_id(schoolId);
        model.save();
    }

    public void saveParentInfo(String parentId,String strResponse){
        ParentModel model=new ParentModel();
        model.set_id(parentId);
        model.setData(strResponse);
        model.save();
    }




    /**
     * Student fields are not a separate row; they live inside the parent's stored JSON.
     */
    public void updateCurrentStudentAvatar(String strAvatar){
        updateCurrentStudentDBInfo("user_avatar",strAvatar);
    }
    public void updateCurrentStudentName(String newName){
        updateCurrentStudentDBInfo("user_display_name",newName);
    }
    public void updateCurrentStudentBirthday(String strBirthday){
        updateCurrentStudentDBInfo("birthday",strBirthday);
    }
    public void updateCurrentStudentGender(String gender){
        updateCurrentStudentDBInfo("gender",gender);
    }

    /**
     * The parent avatar key is "avatar", while teacher and student use "user_avatar".
     */
    public void updateParentAvatar(String strAvatar){
        updateParentDBInfo("avatar",strAvatar);
    }

    public void updateTeacherAvatar(String strAvatar){
        updateTeacherDBInfo("user_avatar",strAvatar);
    }

    public void updateTeacherName(String strAvatar){
        updateTeacherDBInfo("user_display_name",strAvatar);
    }

    public void updateTeacherBirthday(String strBirthday){
        updateTeacherDBInfo("birthday",strBirthday);
    }

    public void updateTeacherGender(String strBirthday){
        updateTeacherDBInfo("gender",strBirthday);
    }


    public void updateCurrentStudentClassStatus(String strStatus){
        updateCurrentStudentDBInfo("status",strStatus);
    }


    /**
     * Replaces the whole stored JSON with the serialised entity rather than merging keys into it.
     */
    public void updateParentInfo(AuthParentEntity authParentEntity){
        try {
            // If no row matches, model is null, the resulting exception is caught, and nothing is
            // saved.
            ParentModel model=new Select().from(ParentModel.class).where("_id=?",GlobalConstants.parentId).executeSingle();
            model.setData(JsonParser.toJson(authParentEntity));
            model.save();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void updateTeacherInfo(AuthTeacherEntity authTeacherEntity){
        try {
            TeacherModel model=new Select().from(TeacherModel.class).where("_id=?",GlobalConstants.userId).executeSingle();
            model.setData(JsonParser.toJson(authTeacherEntity));
            model.save();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void updateTeacherDBInfo(String key,String name){
        try {
            TeacherModel teacherModel=new Select().from(TeacherModel.class).where("_id=?",GlobalConstants.userId).executeSingle();
            String strData=teacherModel.getData();
            // put replaces or adds the key; for example, data {"gender":"1"} with
            // updateTeacherGender("2") is saved as {"gender":"2"}.
            JSONObject jsonData=new JSONObject(strData);
            jsonData.put(key,name);
            teacherModel.data=jsonData.toString();
            teacherModel.save();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void updateParentDBInfo(String key,String name){
        try {
            ParentModel parentModel=new Select().from(ParentModel.class).where("_id=?",GlobalConstants.parentId).executeSingle();
            String strData=parentModel.getData();
            JSONObject jsonData=new JSONObject(strData);
            jsonData.put(key,name);
            parentModel.data=jsonData.toString();
            parentModel.save();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void updateCurrentStudentDBInfo(String key,String name){
        try {
            ParentModel parentModel=new Select().from(ParentModel.class).where("_id=?",GlobalConstants.parentId).executeSingle();
            String strData=parentModel.getData();
            JSONObject jsonData=new JSONObject(strData);
            // getJSONArray throws if "students" is absent, so nothing is saved in that case.
            JSONArray jsonStudents=jsonData.getJSONArray("students");
            for (int i = 0; i <jsonStudents.length() ; i++) {
                JSONObject jsonStudent=jsonStudents.getJSONObject(i);
                // Only the first matching student changes; with no match the JSON is saved
                // unchanged, and a student lacking user_id makes getString throw, aborting the
                // save.
                if (jsonStudent.getString("user_id").equals(GlobalConstants.userId)){
                    jsonStudent.put(key,name);
                    break;
                }
            }
            parentModel.data=jsonData.toString();
            parentModel.save();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
