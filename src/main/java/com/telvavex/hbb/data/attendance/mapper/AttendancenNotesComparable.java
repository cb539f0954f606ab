/*
 * Orders date strings in yyyy-MM-dd form chronologically by parsing both and comparing their
 * millisecond values, returning -1, 0 or 1.
 */
package com.telvavex.hbb.data.attendance.mapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class AttendancenNotesComparable implements Comparator<String>{

    @Override
    public int compare(String time1, String time2) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date firsttime;
            Date secondtime;
            firsttime = sdf.parse(time1);
            secondtime = sdf.parse(time2);
            long first = firsttime.getTime();
            long second = secondtime.getTime();
            if (first > second) {
                return 1;
            }else if(first < second) {
                return -1;
            }else {
                return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when either string fails to parse, so malformed input compares as equal to
        // anything instead of throwing.
        return 0;
    }
}
