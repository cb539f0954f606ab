/*
 * Orders date strings of the form yyyy-MM-dd chronologically, earliest first, by parsing each one
 * to epoch milliseconds. If either string fails to parse, the pair compares as equal.
 */
package com.app.data.attendance.mapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

public class AttendancenNotesComparable implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
        // 注意：o1和o2是集合中的对象，此处两个对象的类型为String，Compare<String>
        int flag = 0;
        String date1 = o1;
        String date2 = o2;
        // DateFormat.parse reads from the start of the string, so any text after the date is
        // ignored.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            long aa = formatter.parse(date1).getTime();
            long bb = formatter.parse(date2).getTime();
            if (aa > bb) {
                flag = 1;
            } else if (aa < bb) {
                flag = -1;
            } else {
                flag = 0;
            }
        } catch (Exception e) {
            // Any exception, including a parse failure, leaves flag at 0.
            e.printStackTrace();
        }
        return flag;
    }

}
