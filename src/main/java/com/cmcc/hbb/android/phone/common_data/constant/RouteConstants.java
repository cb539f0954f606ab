/*
 * Names screens by fully qualified class name strings, so the target activities are found at run
 * time; moving or renaming one is not caught by the compiler, and the string must be changed along
 * with it.
 */
package com.cmcc.hbb.android.phone.common_data.constant;

/**
 * Screens that the mine page opens by name.
 */
public class RouteConstants {
    public static final String ACTIVITY_EDIT_PARENT = "com.cmcc.hbb.android.phone.parents.main.activity.ParentInfoUpdateActivity";
    public static final String ACTIVITY_BABY_LIST = "com.cmcc.hbb.android.phone.parents.main.activity.MineBabyActivity";
    public static final String ACTIVITY_CREATE_BABY = "com.cmcc.hbb.android.phone.parents.main.activity.CreateBabyActivity";
    public static final String ACTIVITY_MY_ACTIVITYNEW = "com.cmcc.hbb.android.phone.parents.familyactivities.activity.FamilyTabActivity";
    public static final String ACTIVITY_SYSTEM_SETTING = "com.cmcc.hbb.android.phone.parents.settings.view.activity.SettingActivity";
}
