/*
 * Caches JSON text for the home-contact screens in ActiveAndroid tables: a parent's student score
 * and student record per user_id, the students' score per current class, and one tag list. Each
 * save returns whether it finished without an exception. Each read returns an empty string or null
 * when the read fails or finds nothing. getInstance lazily creates one shared object, though every
 * method is static.
 */
package com.app.data.homecontact.db;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.data.homecontact.entity.StudentScoreModel;
import com.app.data.homecontact.entity.TagListModel;
import com.app.data.homecontact.model.ParentStudentRecordModel;
import com.app.data.homecontact.model.ParentStudentScoreModel;

import org.json.JSONObject;

public class HomeContactDBHelper {

	private final static String TAG = "PushMeaageDBHelperOperation";
	private static HomeContactDBHelper operation = null;
	public static HomeContactDBHelper getInstance(){

		if(operation == null){
			operation = new HomeContactDBHelper();
		}

		return operation;
	}

	/**
	 * Each call replaces the user's earlier rows, so the reader's single-row read returns the latest data.
	 */
	public static boolean saveParentStudentScore(String user_id, String data) {
		boolean saved = false;
		try {
			ParentStudentScoreModel parentStudentScoreModel  = new ParentStudentScoreModel();
			parentStudentScoreModel.setUser_id(user_id);
			parentStudentScoreModel.setData(data);
			new Delete().from(ParentStudentScoreModel.class).where("user_id=?", user_id).execute();
			parentStudentScoreModel.save();
			saved = true;
		} catch (Exception e) {
			// 保存失败时返回false
		}
		return saved;
	}

	public static String getParentStudentScore(String user_id){
		String string = "";
		try {
			ParentStudentScoreModel parentStudentScoreModel  = new Select().from(ParentStudentScoreModel.class).where("user_id=?",user_id).executeSingle();
			// When no row matches, executeSingle gives null and getData throws, which the catch
			// turns into the empty default.
			string = parentStudentScoreModel.getData();
		} catch (Exception e) {
			// 无记录时返回空字符串
		}
		return string;
	}

	public static boolean saveParentStudentRecord(String user_id, String data) {
		boolean saved = false;
		try {
			ParentStudentRecordModel parentStudentRecordModel = new ParentStudentRecordModel();
			parentStudentRecordModel.setUser_id(user_id);
			parentStudentRecordModel.setData(data);
			// Same replace-per-user pattern as saveParentStudentScore.
			new Delete().from(ParentStudentRecordModel.class).where("user_id=?", user_id).execute();
			parentStudentRecordModel.save();
			saved = true;
		} catch (Exception e) {
			// 保存失败时返回false
		}
		return saved;
	}

	public static String getParentStudentRecord(String user_id){
		String string = "";
		try {
			ParentStudentRecordModel parentStudentRecordModel  = new Select().from(ParentStudentRecordModel.class).where("user_id=?",user_id).executeSingle();
			string = parentStudentRecordModel.data;
		} catch (Exception e) {
			// 无记录时返回空字符串
		}
		return string;
	}

	public static boolean saveStudentsScore(JSONObject jsonObject) {
		boolean saved = false;
		try {
			StudentScoreModel parentStudentScoreModel  = new StudentScoreModel();
			parentStudentScoreModel.class_id = GlobalConstants.classId;
			// Only the JSON's data array is stored, as text. A missing or non-array data key
			// throws JSONException, and the method returns false. Earlier rows for the class are
			// not removed first.
			parentStudentScoreModel.data = jsonObject.getJSONArray("data").toString();
			parentStudentScoreModel.save();
			saved = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saved;
	}

	public static StudentScoreModel getStudentsScore(){
		StudentScoreModel parentStudentScoreModel = null;
		try {
			// Returns one row of the current class, or null when there is none or the query
			// throws.
			parentStudentScoreModel = new Select().from(StudentScoreModel.class)
					.where("class_id=?", GlobalConstants.classId)
					.executeSingle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parentStudentScoreModel;
	}

	public static boolean saveTags(JSONObject jsonObject) {
		boolean saved = false;
		try {
			// The whole table is emptied before the JSON is read, so a bad data key leaves no tags
			// and returns false.
			ActiveAndroid.execSQL("delete from Tag_List");
			TagListModel tagListModel  = new TagListModel();
			tagListModel.data = jsonObject.getJSONArray("data").toString();
			tagListModel.save();
			saved = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saved;
	}

	public static TagListModel getTags(){
		TagListModel tagListModel = null;
		try {
			// Reads a single row, the one saveTags leaves after clearing the table.
			tagListModel = new Select().from(TagListModel.class).executeSingle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tagListModel;
	}
}
