/*
 * Persists session and exercise data as key/value pairs in one preferences file. Callers normally
 * go through getInstance, whose editor backs all put, set and remove methods and commits each
 * change at once, while reads go straight to the static sp. getSP reaches the same file without
 * building an instance. Most string getters default to "", and the exercise course is kept as JSON
 * text written by JsonParser.toJson and read back into a CollectionEntity.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;

/**
 * All values live in the "sp_config" preferences file, and every write is committed synchronously.
 */
public class SharedPreferenceUtil {

    /**
     * Key names offered to callers only; no method in this class reads or writes them.
     */
    public final static String DYNAMIC_CONFIG_FAILURE_COUNT = "dynamic_config_failure_count";
    public final static String SECERT_KEY = "secert_key";
    /**
     * Shared by every instance and reassigned by each constructor call, as well as by getSP when
     * it is still null; all of these open the same "sp_config" file, so readers see one store.
     */
    private static SharedPreferences sp;
    /**
     * Per instance: an extra object from the public constructor gets its own editor, but since
     * each write commits straight away no pending change is left behind in either editor.
     */
    private SharedPreferences.Editor editor;
    private static SharedPreferenceUtil sharedPreferenceUtil;

    /**
     * Lazy singleton without synchronization; GlobalConstants.context must be set before the first
     * call.
     */
    public static SharedPreferenceUtil getInstance() {
        // Two threads passing this check together can each construct an instance; the later
        // assignment is kept, and both constructors load the same file.
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new SharedPreferenceUtil();
        }
        return sharedPreferenceUtil;
    }

    /**
     * Public constructor: each new instance replaces the shared static sp, but every instance
     * keeps its own editor.
     */
    public SharedPreferenceUtil() {
        sp = GlobalConstants.context.getSharedPreferences("sp_config", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public void putLong(String key, long data) {
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is not passed back to the caller.
        editor.putLong(key, data).commit();
    }

    public void putString(String key, String data) {
        editor.putString(key, data).commit();
    }

    public void putInteger(String key, int data) {
        editor.putInt(key, data).commit();
    }

    public void putFloat(String key, float data) {
        editor.putFloat(key, data).commit();
    }

    /**
     * The primitive from sp is boxed into Long; because a default is always passed, the result is
     * never null.
     */
    public Long getLong(String key, long defvaulse) {
        return sp.getLong(key, defvaulse);
    }

    public Float getFloat(String key, float defvaulse) {
        return sp.getFloat(key, defvaulse);
    }

    public String getString(String key, String defvaulse) {
        return sp.getString(key, defvaulse);
    }

    public boolean getBoolean(String key, boolean defvaulse) {
        return sp.getBoolean(key, defvaulse);
    }

    public void putBoolean(String key, boolean data) {
        editor.putBoolean(key, data).commit();
    }

    public Integer getInteger(String key, int defvaulse) {
        return sp.getInt(key, defvaulse);
    }

    public void remove(String key) {
        editor.remove(key).commit();
    }

    /**
     * Returns the shared preferences without creating the singleton, lazily loading them when
     * needed.
     */
    public static SharedPreferences getSP() {
        // 获取SharedPreferences
        if (sp == null) {
            // Runs only before any constructor has assigned sp; it dereferences
            // GlobalConstants.context the same way the constructor does.
            sp = GlobalConstants.context.getSharedPreferences("sp_config", Context.MODE_PRIVATE);
        }
        return sp;
    }

    public void setActiveClassId(String class_id) {
        editor.putString("active_class_id", class_id);
        editor.commit();
    }

    public String getActiveClassId() {
        // An empty string, not null, stands for no active class; the other named string getters
        // below use the same default.
        return sp.getString("active_class_id", "");
    }


    public void setApp_customization(String app_customization) {
        editor.putString("app_customization", app_customization);
        editor.commit();
    }

    public String getApp_customization() {
        return sp.getString("app_customization", "");
    }

    public void setActiveStudentId(String student_id) {
        editor.putString("active_student_id", student_id);
        editor.commit();
    }

    public String getActiveStudentId() {
        return sp.getString("active_student_id", "");
    }

    public void setAccessToken(String token) {
        editor.putString("access_token", token);
        editor.commit();
    }

    public String getAccessToken() {
        return sp.getString("access_token", "");
    }

    public void setCurrentUserId(String user_id) {
        editor.putString("current_user_id", user_id);
        editor.commit();
    }

    public String getCurrentUserId() {
        return sp.getString("current_user_id", "");
    }

    /**
     * Writes the key "user_id", distinct from "current_user_id" set by setCurrentUserId and
     * setAuthInfo, so the two ids are stored and read independently.
     */
    public void saveUserId(String userId) {
        editor.putString("user_id", userId);
        editor.commit();
    }

    public String getUserId() {
        return sp.getString("user_id", "");
    }

    public void setPhoneNumber(String phoneNumber) {
        editor.putString("phone_number", phoneNumber);
        editor.commit();
    }

    public String getPhoneNumber() {
        return sp.getString("phone_number", "");
    }

    /**
     * Stored under the generic key "time", which getLastLoginDate reads back.
     */
    public void setLastLoginDate(long currentTime) {
        editor.putLong("time", currentTime);
        editor.commit();
    }

    public void setLastNoticeTime(long time) {
        editor.putLong("noticetime", time);
        editor.commit();
    }

    public long getLastNoticeTime() {
        // -111 marks "never set".
        return sp.getLong("noticetime", -111);
    }

    public void setNewNoticeTime(long time) {
        editor.putLong("newnoticetime", time);
        editor.commit();
    }

    public void setMomentId(String momentid) {
        editor.putString("momentid", momentid);
        editor.commit();
    }

    public String getMomentId() {
        return sp.getString("momentid", "");
    }

    public long getNewNoticeTime() {

        // When unset, this returns the current time, so the value changes on each read until it is
        // stored.
        return sp.getLong("newnoticetime", System.currentTimeMillis());
    }

    public long getLastLoginDate() {

        // -1 means no login has been recorded.
        return sp.getLong("time", -1);
    }

    /**
     * Four separate commits, so a crash between them can leave a partial auth state.
     */
    public void setAuthInfo(String token, String user_id, String phoneNumber, long currentDate) {
        setAccessToken(token);
        setCurrentUserId(user_id);
        setPhoneNumber(phoneNumber);
        setLastLoginDate(currentDate);
    }

    /**
     * EXERCISE_CONTENT is declared further down; as a static constant it already holds
     * "exercise_content" when this runs.
     */
    public void setExerciseContent(String content) {
        editor.putString(EXERCISE_CONTENT, content);
        editor.commit();
    }

    public String getExerciseContent() {
        return sp.getString(EXERCISE_CONTENT, "");
    }

    private static final String EXERCISE_COURSE = "exercise_course";

    public void setExerciseCourse(CollectionEntity collectionEntity) {
        try {
            // If toJson throws, putString never runs, so the previously stored course remains.
            editor.putString(EXERCISE_COURSE, JsonParser.toJson(collectionEntity));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails.
     */
    public CollectionEntity getExerciseCourse() {
        String data = sp.getString(EXERCISE_COURSE, "");
        CollectionEntity collectionEntit=null;
        try {
            collectionEntit = JsonParser.parse(data, CollectionEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return collectionEntit;
    }

    private static final String EXERCISE_CONTENT = "exercise_content";

    /**
     * Removes only the content key; the course under EXERCISE_COURSE stays until
     * removeExerciseCourse is called.
     */
    public void removeExerciseContent() {
        editor.remove(EXERCISE_CONTENT);
        editor.commit();
    }

    public void removeExerciseCourse() {
        editor.remove(EXERCISE_COURSE);
        editor.commit();
    }

}
