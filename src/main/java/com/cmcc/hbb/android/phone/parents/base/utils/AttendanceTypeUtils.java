/*
 * Maps integer attendance type codes to display text. The first getInstance call parses a
 * string-array resource into a shared table, and getTextByType then looks codes up in that table.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;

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
        String[] typeArrays = ParentApplication.getInstance().getResources().getStringArray(R.array.msg_center_safety_bus_type_arr);
        for (String typeString : typeArrays) {
            // An entry such as "3_abc" gives key 3 and text "abc". An entry without "_" fails on
            // items[1], and a non-numeric prefix makes parseInt throw.
            String[] items = typeString.split("_");
            int type = Integer.parseInt(items[0]);
            String text = items[1];
            sTypes.put(type, text);
        }
    }

    @Nullable
    public String getTextByType(int type) {
        return sTypes.get(type);
    }
}
