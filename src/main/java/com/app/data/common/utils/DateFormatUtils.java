/*
 * Turns millisecond timestamps into date or time text and parses text back into milliseconds,
 * using the default locale and time zone. Each call builds its own SimpleDateFormat, so the
 * methods share no formatter state.
 */
package com.app.data.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String TIME_FORMAT = "HH:mm";
    public static final String MONTH_FORMAT = "MM月dd日";
    public static final String YEAR_FORMAT = "yyyy年MM月";
    /**
     * PictureUtils passes the same pattern as a literal when it converts EXIF capture times.
     */
    public static final String PICTURE_DATE_TIME = "yyyy:MM:dd HH:mm:ss";

    /**
     * The default time zone decides the day, so one timestamp can give different dates on
     * different devices; 0 gives "1970-01-01" in UTC.
     */
    public static String formatDate(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return dateFormat.format(new Date(time));
    }

    public static String formatMonth(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(MONTH_FORMAT, Locale.getDefault());
        return dateFormat.format(new Date(time));
    }

    /**
     * The pattern goes straight to SimpleDateFormat, so an invalid pattern throws
     * IllegalArgumentException instead of returning text.
     */
    public static String formatDate(String format,long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(new Date(time));
    }

    public static String formatTime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        return dateFormat.format(new Date(time));
    }


    /**
     * 日期字符串转时间戳
     * @param date  日期字符串，如 1111-11-11 11:11:11
     * @param format 日期格式
     * @return 时间戳，解析失败时为 0
     */
    public static long FormatTimeToTimestamp(String date,String format) {
        long longDate = 0;
        try{//注意format的格式要与日期String的格式相匹配

            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls into the next year instead of failing.
            SimpleDateFormat sd = new SimpleDateFormat(format, Locale.getDefault());
            Date date2=sd.parse(date);
            longDate = date2.getTime();


        } catch (ParseException exception)  {
        }
        return  longDate;
    }
}
