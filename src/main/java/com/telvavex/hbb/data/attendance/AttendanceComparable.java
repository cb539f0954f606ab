/*
 * Comparator that orders attendance wrappers by their yyyy-MM-dd date string, newest first.
 */
package com.telvavex.hbb.data.attendance;

import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

public class AttendanceComparable implements Comparator<AttendanceEntityWrapper> {
    @Override
    public int compare(AttendanceEntityWrapper lhs, AttendanceEntityWrapper rhs) {
        String stringTime1 = lhs.getDate();
        String stringTime2 = rhs.getDate();
        long time1;
        long time2;
        // A new formatter is built on every comparison, using the default locale.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            time1 = format.parse(stringTime1).getTime();
            time2 = format.parse(stringTime2).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // A null or unparseable date on either side makes the pair compare as equal.
            return 0;
        }
        // The signs are reversed for descending order: a later day returns -1 and sorts before an
        // earlier one.
        if (time1 > time2) {
            return -1;
        } else if (time1 < time2) {
            return 1;
        }
        return 0;
    }
}
