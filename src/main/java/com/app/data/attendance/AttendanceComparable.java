/*
 * Comparator that puts AttendanceEntityWrapper items in descending date order, parsing each date
 * string with the pattern yyyy-MM-dd.
 */
package com.app.data.attendance;

import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

public class AttendanceComparable implements Comparator<AttendanceEntityWrapper> {

    /**
     * 按日期倒序排列
     * @param attendanceEntityWrapper
     * @param t1
     * @return
     */
    @Override
    public int compare(AttendanceEntityWrapper attendanceEntityWrapper, AttendanceEntityWrapper t1) {
        int ret;
        String date = attendanceEntityWrapper.getDate();
        String date2 = t1.getDate();
        // A fresh formatter for each comparison avoids sharing SimpleDateFormat's mutable state.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            long aa = df.parse(date).getTime();
            long bb = df.parse(date2).getTime();
            // A later date yields -1, so sorting puts it first; two dates on the same day yield 0.
            if (aa > bb)
            {
                ret = -1;
            } else if (aa < bb){
                ret = 1;
            }else {
                ret = 0;
            }

        } catch (Exception e) {
            // A null or unparseable date makes the pair compare as equal.
            ret = 0;
            e.printStackTrace();
        }
        return ret;
    }
}
