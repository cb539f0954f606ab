/*
 * Maps numeric safety-bus and attendance type codes to display labels read from a string-array
 * resource. getInstance creates the singleton and fills the shared static table once, under a
 * class lock. getTextByType only reads that table, so it is filled only after getInstance has run.
 */
package com.app.android.parents.base.utils;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.app.android.parents.ParentApplication;
import com.app.android.parents.R;

public class AttendanceTypeUtils {

    private static AttendanceTypeUtils instance = null;


    private static SparseArray<String> sTypes = new SparseArray<>();

    private AttendanceTypeUtils() {

    }

    public static AttendanceTypeUtils getInstance() {
        if (instance == null) {
            synchronized (AttendanceTypeUtils.class) {
                if (instance == null) {
                    instance = new AttendanceTypeUtils();
                    initTypeData();
                }
            }
        }
        return instance;
    }

    private static void initTypeData() {
        String[] filterArray = ParentApplication.getInstance().getResources().getStringArray(R.array
                .msg_center_safety_bus_type_arr);
        for (String item : filterArray) {
            // Each item has the form code_label, so "3_xxx" gives key 3 and label "xxx"; text
            // after a second underscore is dropped, and a repeated code keeps the last label.
            String[] strings = item.split("_");
            int labelType = Integer.parseInt(strings[0]);
            String text = strings[1];
            sTypes.put(labelType, text);
        }
    }

    @Nullable
    public String getTextByType(int type) {
        // Returns null for any code missing from the resource array.
        return sTypes.get(type);
    }
}
