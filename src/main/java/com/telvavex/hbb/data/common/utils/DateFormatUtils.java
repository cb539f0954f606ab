package com.telvavex.hbb.data.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Each call builds a new SimpleDateFormat, since that class is not thread-safe, and uses the
 * device's default locale and time zone.
 */
public class DateFormatUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String MONTH_FORMAT = "MM月dd日";
    public static final String YEAR_FORMAT = "yyyy年MM月";
    public static final String TIME_FORMAT = "HH:mm";
    /**
     * Matches the EXIF date layout, for example "2020:01:02 03:04:05".
     */
    public static final String PICTURE_DATE_TIME = "yyyy:MM:dd HH:mm:ss";

    /**
     * format date
     *
     * @param date date handle
     * @return date string
     */
    public static String formatDate(final long date) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        // Takes epoch milliseconds; 0 formats as 1970-01-01 in UTC, and a different day in other
        // zones.
        return format.format(new Date(date));
    }

    /**
     * format month
     *
     * @param date date handle
     * @return date string
     */
    public static String formatMonth(final long date) {
        SimpleDateFormat format = new SimpleDateFormat(MONTH_FORMAT, Locale.getDefault());
        return format.format(new Date(date));
    }

    /**
     * format date
     *
     * @param date date handle
     * @return date string
     */
    public static String formatDate(String fromat,final long date) {
        // An invalid pattern throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(fromat, Locale.getDefault());
        return format.format(new Date(date));
    }

    /**
     * format time
     *
     * @param date date handle
     * @return date string
     */
    public static String formatTime(final long date) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        return format.format(new Date(date));
    }

    /**
     * format date to timestamp
     */
    public static long FormatTimeToTimestamp(String data, String formatString) {
        SimpleDateFormat format = new SimpleDateFormat(formatString, Locale.getDefault());
        try {
            Date date;
            // Parsing is lenient and stops at the first unparsed character, so trailing text is
            // accepted.
            date = format.parse(data);
            return date.getTime();
        } catch (ParseException e) {
            // Returns 0 on a parse failure, which callers cannot tell apart from the epoch.
            return 0;
        }
    }
}
