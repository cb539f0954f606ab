/*
 * Formats and parses dates for display, mostly turning epoch milliseconds or yyyy-MM-dd strings
 * into relative labels (just now, minutes or hours ago, today, yesterday) or month/day text. Each
 * method picks a pattern from the gap between the timestamp and System.currentTimeMillis(), or
 * from whether the calendar year, month or day differs from now. Shared SimpleDateFormat constants
 * are reused by many static methods, while patterns taken from Android string resources get a new
 * formatter per call from the supplied Context. A second group works on Calendar values:
 * getWorkingDayOfMonth builds a month's first and last day, and getWorkingDay counts weekdays
 * between two dates by moving both ends to the following Monday with getNextMonday and measuring
 * whole weeks with getDaysBetween. Three methods are instance methods and need a DateUtils object;
 * all others are static.
 */
package com.app.cmandroid.common.utils;

import android.content.Context;

import com.app.cmandroid.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description 日期时间帮助类
 *
 */
public class DateUtils {

    /**
     * Millisecond spans compared against now minus a timestamp; the day multiples are computed in
     * int arithmetic and stay in range (FOUR_DAY is 345,600,000).
     */
    public static final long ONE_SECOND = 1000;
    public static final long ONE_MIN = 60 * 1000;
    public static final long ONE_HOUR = 60 * 60 * 1000;
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;
    public static final long TWO_DAY = 24 * 60 * 60 * 1000 * 2;
    public static final long THREE_DAY = 24 * 60 * 60 * 1000 * 3;
    public static final long FOUR_DAY = 24 * 60 * 60 * 1000 * 4;
    /**
     * The L suffix is needed because 365 days is 31,536,000,000 ms, beyond int range; a year here
     * is always a fixed 365 days, leap years included.
     */
    public static final long ONE_YEAR = 365 * 24 * 60 * 60 * 1000L;

    public static final String BASE_FORMAT = "yyyy-MM-dd";
    //zh
    public static final String ZH_MONTH_DAY_MINUTES = "MM月dd日 HH:mm";
    public static final String ZH_MONTH_DAY = "MM月dd日";
    public static final String EN_MINUTES_SECONDS = "HH:mm";

    /**
     * Twelve month names indexed 0 to 11, read only through convertMon, which turns a 1-based
     * month into this index.
     */
    public static final String sMon[] = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
            "十月", "十一月", "十二月"};

    /**
     * Formatters built once with the default locale and shared by the static methods below;
     * DATE_FORMAT2 and DATE_FORMAT7 hold the same pattern.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT2 = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT3 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT4 = new SimpleDateFormat(
            "yyyy年MM月dd日", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT5 = new SimpleDateFormat(
            "yyyy-MM", Locale.getDefault());

    public static final SimpleDateFormat DATE_FORMAT6 = new SimpleDateFormat(
            "MM月dd日", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT7 = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT8 = new SimpleDateFormat(
            "HH:mm", Locale.getDefault());
    /**
     * The one-argument constructor is used here, so this formatter takes the default format locale
     * rather than an explicit one.
     */
    public static final SimpleDateFormat ZH_MONTH_DAY_FORMAT = new SimpleDateFormat(
            "MM月dd日");
    public static final SimpleDateFormat DATE_FORMAT9 = new SimpleDateFormat(
            "yyyy年MM月dd日 HH:mm", Locale.getDefault());
    /**
     * Single M and d accept one- or two-digit month and day when parsing, so both 8-3 and 08-03
     * forms are read; formatDate parses with it.
     */
    public static final SimpleDateFormat DATE_FORMAT11 = new SimpleDateFormat(
            "yyyy-M-d", Locale.getDefault());

    public static final SimpleDateFormat DATE_FORMAT_DAY_HOUR_MIN = new SimpleDateFormat(
            "dd日 HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_YEAR_MONTH = new SimpleDateFormat(
            "yyyy年MM月", Locale.getDefault());

    public static final SimpleDateFormat DATE_FORMAT10 = new SimpleDateFormat(
            "MM/dd", Locale.getDefault());


    /**
     * The year, month and day formatters give zero-padded fields that the friendly-time and
     * isNowDate methods compare as strings.
     */
    public static final SimpleDateFormat DATE_FORMAT_YEAR = new SimpleDateFormat(
            "yyyy", Locale.getDefault());

    public static final SimpleDateFormat DATE_FORMAT_MONTH = new SimpleDateFormat(
            "MM", Locale.getDefault());

    public static final SimpleDateFormat DATE_FORMAT_DAY = new SimpleDateFormat(
            "dd", Locale.getDefault());

    public static final SimpleDateFormat DATE_FORMAT_MONTH_DAY_HOUR_MIN = new SimpleDateFormat(
            "MM月dd日 HH:mm", Locale.getDefault());



    /**
     * 说说展示时间
     *
     * @param context
     * @param time
     * @return
     */
    public static String getClassmomentCreateTime(Context context, long time) {
        // A timestamp whose calendar year differs from now, in the past or the future, takes the
        // time_one_year_after pattern before any interval check.
        String strResult = "";
        // For a future timestamp in the current year this is negative, so it falls into the first
        // branch and shows the just-moment text.
        long intervals = System.currentTimeMillis() - time;
        if (isOldYear(time)) {
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_one_year_after));
            strResult = sdf.format(new Date(time));
        } else {
            if (intervals < ONE_MIN) {
                strResult = context.getResources().getString(R.string.time_just_moment);
            } else if (intervals < ONE_HOUR) {
                // The "$" in the resource text is replaced by whole minutes from integer division,
                // e.g. 150,000 ms / 60,000 gives 2.
                strResult = context.getString(R.string.time_min_before).replace("$", intervals / ONE_MIN + "");
            } else if (intervals < ONE_DAY) {
                // Whole hours by integer division, e.g. 7,500,000 ms / 3,600,000 gives 2.
                strResult = context.getString(R.string.time_hour_before).replace("$", intervals / ONE_HOUR + "");
            } else if (intervals < TWO_DAY) {
                // The resource string itself is the SimpleDateFormat pattern, so literal words in
                // it must be quoted by SimpleDateFormat rules; a malformed pattern throws
                // IllegalArgumentException.
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_yestoday));
                strResult = sdf.format(new Date(time));
            } else if (intervals < THREE_DAY) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_two_day_ago));
                strResult = sdf.format(new Date(time));
            } else if (intervals >= ONE_YEAR) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_one_year_after));
                strResult = sdf.format(new Date(time));
            } else {
                // Remaining case: at least three days old, within the same calendar year and under
                // 365 days.
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_two_day_after));
                strResult = sdf.format(new Date(time));
            }
        }
        return strResult;
    }


    /**
     * Uses the same thresholds and resource patterns as getClassmomentCreateTime, so screens using
     * the two stay consistent only while both are changed together.
     */
    public static String getDefaultCreateTime(Context context, long time) {
        String strResult = "";
        long intervals = System.currentTimeMillis() - time;
        if (isOldYear(time)) {
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_one_year_after));
            strResult = sdf.format(new Date(time));
        } else {
            if (intervals < ONE_MIN) {
                strResult = context.getResources().getString(R.string.time_just_moment);
            } else if (intervals < ONE_HOUR) {
                strResult = context.getString(R.string.time_min_before).replace("$", intervals / ONE_MIN + "");
            } else if (intervals < ONE_DAY) {
                strResult = context.getString(R.string.time_hour_before).replace("$", intervals / ONE_HOUR + "");
            } else if (intervals < TWO_DAY) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_yestoday));
                strResult = sdf.format(new Date(time));
            } else if (intervals < THREE_DAY) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_two_day_ago));
                strResult = sdf.format(new Date(time));
            } else if (intervals >= ONE_YEAR) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_one_year_after));
                strResult = sdf.format(new Date(time));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_two_day_after));
                strResult = sdf.format(new Date(time));
            }
        }
        return strResult;
    }

    /**
     * Compares the timestamp's year, month and day strings with today's: another year gives full
     * year-month-day, today gives HH:mm, the previous day of the same month gives 昨天, and anything
     * else gives month and day. Because the day difference is checked only inside one month, the
     * last day of the previous month shows as month and day, and future days in the same month
     * also fall to month and day.
     */
    public static String getFriendlyTime1(long timeInMillis) {

        String strReturn = "";
        Date paramDate = new Date(timeInMillis);
        Date localDate = new Date(System.currentTimeMillis());

        String paramYear = DATE_FORMAT_YEAR.format(paramDate);
        String localYear = DATE_FORMAT_YEAR.format(localDate);

        String paramMonth = DATE_FORMAT_MONTH.format(paramDate);
        String localMonth = DATE_FORMAT_MONTH.format(localDate);

        String paramDay = DATE_FORMAT_DAY.format(paramDate);
        String localDay = DATE_FORMAT_DAY.format(localDate);

        if (!localYear.equals(paramYear)) {
            strReturn = DATE_FORMAT4.format(paramDate);
        } else { // 本年
            // Integer.valueOf turns zero-padded text such as "05" into 5 before subtracting.
            int iParamDay = Integer.valueOf(paramDay);
            int iLocalDay = Integer.valueOf(localDay);
            int days = iLocalDay - iParamDay;
            if (localMonth.equals(paramMonth)) {
                if (days == 0) {
                    return DATE_FORMAT8.format(paramDate);
                } else if (days == 1) {
                    return "昨天";
                } else {
                    strReturn = DATE_FORMAT6.format(paramDate);
                }
            } else {
                strReturn = DATE_FORMAT6.format(paramDate);
            }
        }
        return strReturn;
    }

    /**
     * Formats with whatever formatter the caller passes, so the pattern and time zone come from
     * it.
     */
    public static String getTime(long time, SimpleDateFormat formatter) {
        return formatter.format(new Date(time));
    }

    /**
     * Follows getFriendlyTime1 but has no yesterday label and always includes the time: another
     * year gives year-month-day HH:mm, today gives HH:mm, and every other date this year gives
     * month-day HH:mm.
     */
    public static String getFriendlyTime2(long timeInMillis) {

        String strReturn = "";
        Date paramDate = new Date(timeInMillis);
        Date localDate = new Date(System.currentTimeMillis());

        String paramYear = DATE_FORMAT_YEAR.format(paramDate);
        String localYear = DATE_FORMAT_YEAR.format(localDate);

        String paramMonth = DATE_FORMAT_MONTH.format(paramDate);
        String localMonth = DATE_FORMAT_MONTH.format(localDate);

        String paramDay = DATE_FORMAT_DAY.format(paramDate);
        String localDay = DATE_FORMAT_DAY.format(localDate);

        if (!localYear.equals(paramYear)) {
            strReturn = DATE_FORMAT9.format(paramDate);
        } else { // 本年
            int iParamDay = Integer.valueOf(paramDay);
            int iLocalDay = Integer.valueOf(localDay);
            int days = iLocalDay - iParamDay;
            if (localMonth.equals(paramMonth)) {
                if (days == 0) {
                    return DATE_FORMAT8.format(paramDate);
                } else {
                    strReturn = DATE_FORMAT_MONTH_DAY_HOUR_MIN.format(paramDate);
                }
            } else {
                strReturn = DATE_FORMAT_MONTH_DAY_HOUR_MIN.format(paramDate);
            }
        }
        return strReturn;
    }

    /**
     * Compares the full yyyy-MM-dd text, so only the exact same calendar date returns 今天; any
     * other date, earlier or later, returns MM/dd without a year.
     */
    public static String getFriendlyTime3(long timeInMillis) {

        Date paramDate = new Date(timeInMillis);
        Date localDate = new Date(System.currentTimeMillis());

        String paramYearMonthDay = DATE_FORMAT2.format(paramDate);
        String localYearMonthDay = DATE_FORMAT2.format(localDate);

        if (!paramYearMonthDay.equals(localYearMonthDay)) {
            return DATE_FORMAT10.format(paramDate);
        } else {
            return "今天";
        }
    }

    /***
     * 家庭运动
     *
     * @param context
     * @param time
     * @return
     */
    public static String getFamilyExerciseCreateTime(Context context, long time) {
        // Another calendar year uses the time_one_year_after resource pattern; otherwise month and
        // day come through toDate, which returns an empty string if formatting throws.
        String strResult = "";
        if (isOldYear(time)) {
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_one_year_after));
            strResult = sdf.format(new Date(time));
        } else {
            strResult = toDate(time, DATE_FORMAT6);
        }
        return strResult;
    }

    /***
     * 创建时间的展示文字
     *
     * @param context
     * @param time
     * @return
     */
    public static String getCreateTime(Context context, long time) {
        // Same ladder as getClassmomentCreateTime but with the date_* resources and an extra band
        // for three to four days old (FOUR_DAY) before the date_three_day_after pattern.
        String strResult = "";
        long intervals = System.currentTimeMillis() - time;
        if (isOldYear(time)) {
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_one_year_after));
            strResult = sdf.format(new Date(time));
        } else {
            if (intervals < ONE_MIN) {
                strResult = context.getResources().getString(R.string.time_just_moment);
            } else if (intervals < ONE_HOUR) {
                strResult = context.getString(R.string.time_min_before).replace("$", intervals / ONE_MIN + "");
            } else if (intervals < ONE_DAY) {
                strResult = context.getString(R.string.time_hour_before).replace("$", intervals / ONE_HOUR + "");
            } else if (intervals < TWO_DAY) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.date_yestoday));
                strResult = sdf.format(new Date(time));
            } else if (intervals < THREE_DAY) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.date_two_day_ago));
                strResult = sdf.format(new Date(time));
            } else if (intervals < FOUR_DAY) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.date_three_day_ago));
                strResult = sdf.format(new Date(time));
            } else if (intervals >= ONE_YEAR) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_one_year_after));
                strResult = sdf.format(new Date(time));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.date_three_day_after));
                strResult = sdf.format(new Date(time));
            }
        }
        return strResult;
    }

    private static boolean isOldYear(long timeInMills) {
        // Compares four-digit year strings in the default time zone, so the last day of one year
        // viewed on the first day of the next counts as an old year even though only hours apart.
        SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        date.setTime(timeInMills);
        String year = yearSdf.format(date);
        String currentYear = yearSdf.format(new Date(System.currentTimeMillis()));
        boolean isOldYear = false;
        if (!currentYear.equals(year)) {
            isOldYear = true;
        }
        return isOldYear;
    }

    /***
     * 今天、昨天或 月日
     *
     * @param context
     * @param time
     * @return
     */
    public static String getConstansCreateTime(Context context, String time) {
        // time must be yyyy-MM-dd; it is parsed to local midnight, so the gap counts from
        // midnight: today's date seen at 10:00 gives 36,000,000 ms, under ONE_DAY, so today;
        // yesterday's date at 10:00 gives 122,400,000 ms, under TWO_DAY, so yesterday.
        String strResult = "";
        Date date = DateUtils.formartToDate(time);
        // If time does not parse, formartToDate returns null and this call throws
        // NullPointerException.
        long intervals = System.currentTimeMillis() - date.getTime();

        if (intervals < ONE_DAY) {
            strResult = context.getString(R.string.date_today);
        } else if (intervals < TWO_DAY) {
            strResult = context.getString(R.string.date_yestoday);
        } else {
            // Month and day are taken straight from the text, so zero padding stays as given:
            // parts 08 and 23 become 08月23日.
            String[] strs = time.split("-");
            strResult = strs[1] + "月" + strs[2] + "日";
        }
        return strResult;
    }

    /***
     * 今天、昨天、月日，一年以上带年份
     *
     * @param context
     * @param time
     * @return
     */
    public static String getSafeCarTime(Context context, String time) {
        // Same today and yesterday rule as getConstansCreateTime; older dates of at least 365 days
        // use the time_one_year_after pattern, and newer ones use month and day cut from the text.
        String strReturn = "";
        Date date = DateUtils.formartToDate(time);
        long interval = System.currentTimeMillis() - date.getTime();

        if (interval < ONE_DAY) {
            strReturn = context.getString(R.string.date_today);
        } else if (interval < TWO_DAY) {
            strReturn = context.getString(R.string.date_yestoday);
        } else {
            if (interval >= ONE_YEAR) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_one_year_after));
                strReturn = sdf.format(new Date(date.getTime()));
            } else {
                String[] strs = time.split("-");
                strReturn = strs[1] + "月" + strs[2] + "日";
            }
        }
        return strReturn;
    }

    /***
     * 今天、昨天或 月日
     *
     * @param context
     * @param time
     * @return
     */
    public static String getConstansCreateTime(Context context, long time) {
        // The gap runs from the exact timestamp, not from midnight, so today means the last 24
        // hours and can include late yesterday; the yesterday branch returns the time_yestoday
        // resource as text, not as a date pattern.
        long intervals = System.currentTimeMillis() - time;
        if (intervals < ONE_DAY) {
            return context.getString(R.string.date_today);
        } else if (intervals < TWO_DAY) {
            return context.getString(R.string.time_yestoday);
        } else {
            return getTime(time, ZH_MONTH_DAY_FORMAT);
        }
    }

    /**
     * 按 date_hour_minute 资源中的格式格式化时间
     *
     * @param context
     * @param time
     * @return
     */
    public static String getNewContactsCreateTime(Context context, long time) {
        // A new formatter is built from the date_hour_minute resource on every call.
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.date_hour_minute));
        return sdf.format(new Date(time));
    }

    /**
     * 判断两个日历是否为同一天
     *
     * @return 是否同一天
     */
    public static boolean isSameDay(Calendar cal, Calendar oldCal) {
        // Compares YEAR, MONTH and DAY_OF_MONTH as each calendar reports them in its own time
        // zone; the time of day is ignored.
        boolean flag = false;
        if (cal.get(Calendar.YEAR) == oldCal.get(Calendar.YEAR)) {
            if (cal.get(Calendar.MONTH) == oldCal.get(Calendar.MONTH)) {
                if (cal.get(Calendar.DAY_OF_MONTH) == oldCal.get(Calendar.DAY_OF_MONTH)) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 格式化时间格式为基本日期格式
     *
     * @param date
     * @return
     */
    public static String formatBaseDate(Date date) {
        // Builds a fresh yyyy-MM-dd formatter on each call instead of using a shared constant.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * 按指定格式格式化时间
     *
     * @param date
     * @return
     */
    public static String formatBaseDate(Date date, SimpleDateFormat format) {
        SimpleDateFormat dateFormat = format;
        return dateFormat.format(date);
    }

    /**
     * 字符串转换成日期
     *
     * @param str
     * @return date
     */
    public static Date formartToDate(String str) {
        // Returns null when str does not parse. SimpleDateFormat is lenient by default, so an
        // out-of-range day such as 02-30 rolls into the next month, and text after a valid date
        // prefix is ignored.
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = dateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 字符串转换指定格式的日期
     *
     * @param str    时间串
     * @param format 格式
     * @return date
     */
    public static Date formartToDate(String str, SimpleDateFormat format) {
        // Same null-on-failure rule as the one-argument version, with the caller choosing the
        // pattern.
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /*
     * 将毫秒时长格式化为 分:秒，各取两位
     */
    public static String getDurationString(long durationTime) {
        // Minutes are not capped at 59: 3,725,000 ms is 3725 s, giving 62 minutes and 5 seconds,
        // so "62:05".
        long minute = durationTime / 1000 / 60;
        long second = durationTime / 1000 % 60;
        return getDoubleNum(minute) + ":" + getDoubleNum(second);
    }

    /**
     * 如果为0,即为 "00" 小于10,前面拼一个"0" 大于等于10,直接返回
     *
     * @param num
     * @return
     */
    public static String getDoubleNum(long num) {
        // Pads 0 to 9 to two digits; values of 10 or more are returned as they are, so 123 stays
        // "123".
        if (num == 0) {
            return "00";
        } else if (num < 10) {
            return "0" + num;
        } else {
            return num + "";
        }
    }

    /**
     * 毫秒转化为指定格式的字符串
     *
     * @return
     */
    public static String toDate(long tm, SimpleDateFormat format) {
        // Any exception from formatting is printed and swallowed, and the result is then an empty
        // string.
        String strDate = "";
        try {
            strDate = format.format(new Date(tm));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }


    /**
     * 确定年月日，返回最小的time
     *
     * @return
     */
    public static long getTimeMillisByDate(String dateStr) {
        // Parses yyyy-MM-dd to local midnight of that day in the default time zone; on any failure
        // it returns 0.
        long timeMillis = 0;
        try {
            Date date = DATE_FORMAT2.parse(dateStr);
            timeMillis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    /**
     * Same result as getTimeMillisByDate, because DATE_FORMAT7 has the same pattern as
     * DATE_FORMAT2.
     */
    public static long getTimeMillisByDate1(String dateStr) {
        long timeMillis = 0;
        try {
            Date date = DATE_FORMAT7.parse(dateStr);
            timeMillis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    /**
     * Reformats yyyy-MM-dd text as MM月dd日, e.g. month 08 and day 23 give 08月23日; returns an empty
     * string on failure.
     */
    public static String getMonthDay(String dateStr) {
        String str = "";
        try {
            Date date = DATE_FORMAT2.parse(dateStr);
            str = DATE_FORMAT6.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 2018-08-23 格式转换
     * @param date
     * @return
     */
    public static String formatDatewithNoYear(String date) {
        // Splits on "-" without parsing, so month and day are kept verbatim (8-3 gives 8月3日);
        // input with fewer than three parts throws ArrayIndexOutOfBoundsException.
        String result;
        String[] dateStrings = date.split("-");
        String month = dateStrings[1];
        String day = dateStrings[2];
        result = month + "月" + day + "日";
        return result;
    }

    /**
     * Same splitting as formatDatewithNoYear, with the year part added in front of month and day.
     */
    public static String formatDatewithYear(String date) {
        String result;
        String[] dateStrings = date.split("-");
        String year = dateStrings[0];
        String month = dateStrings[1];
        String day = dateStrings[2];
        result = year + "年" + month + "月" + day + "日";
        return result;
    }

    /**
     * 日期转换，决定是否格式化年份
     * @param date
     * @return
     */
    public static String formatDate(String date) {
        // The year is added only when the date is more than 365 days before now; future dates and
        // recent ones go through formatDatewithNoYear.
        String result;
        // Text that DATE_FORMAT11 cannot parse leaves date1 null, so the next line throws
        // NullPointerException.
        Date date1 = formartToDate(date, DATE_FORMAT11);
        if (System.currentTimeMillis() - date1.getTime() > ONE_YEAR) {
            String[] dateStrings = date.split("-");
            String year = dateStrings[0];
            String month = dateStrings[1];
            String day = dateStrings[2];
            result = year + "年" + month + "月" + day + "日";
        } else {
            result = formatDatewithNoYear(date);

        }
        return result;
    }

    /**
     * 求一个月的工作日
     *
     * @param date
     * @return
     */
    public static int getWorkingDayOfMonth(Date date) {
        // Reduces the date to yyyy-MM text and delegates, so only its year and month matter.
        String year_month = DATE_FORMAT5.format(date);
        return getWorkingDayOfMonth(year_month);
    }

    public static int getWorkingDayOfMonth(String year_month) {
        // Year is the text before the first "-", month the text after it; "2018-08" gives 2018 and
        // 8.
        int year = Integer.parseInt(year_month.substring(0, year_month.indexOf("-")));
        int month = Integer.parseInt(year_month.substring(year_month.indexOf("-") + 1));
        Calendar start = Calendar.getInstance();
        // clear() zeroes every field, so the time of day is midnight and only the fields set below
        // define the date.
        start.clear();
        start.set(Calendar.YEAR, year);
        start.set(Calendar.MONTH, month - 1);//第一个月份是0
        start.set(Calendar.DATE, 1);
        Calendar end = Calendar.getInstance();
        end.clear();
        end = (Calendar) start.clone();
        // Adding one month and then subtracting one day gives the last day of the start month,
        // e.g. February of a leap year ends on day 29.
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DATE, -1);
        return getWorkingDay(start, end);
    }

    /**
     * 求两个时间间隔的工作日
     *
     * @param d1
     * @param d2
     * @return
     */
    public static int getWorkingDay(Calendar d1, Calendar d2) {
        // Counts Monday-to-Friday days from the earlier date to the later one, both included; the
        // swap only changes local references. DAY_OF_WEEK runs Sunday=1 to Saturday=7, so 7 minus
        // it is 0 on Saturday and 6 on Sunday.
        Calendar swap;
        if (d1.after(d2)) {
            swap = d1;
            d1 = d2;
            d2 = swap;
        }

        int charge_start_date = -1;
        int charge_end_date = 0;
        int stmp = 7 - d1.get(Calendar.DAY_OF_WEEK);
        int etmp = 7 - d2.get(Calendar.DAY_OF_WEEK);
        if (stmp != 0 && stmp != 6) {//开始日期为星期六和星期日时不计算
            // Weekdays from the start date through its Friday, minus one: a Monday start gives 4;
            // a weekend start stays -1 and adds nothing once the final +1 is applied.
            charge_start_date = stmp - 1;
        }
        if (etmp != 0 && etmp != 6) {//结束日期为星期六和星期日时不计算
            // Weekdays after the end date up to its Friday: a Monday end gives 4 to subtract, a
            // Friday or weekend end gives 0.
            charge_end_date = etmp - 1;
        }
        // Whole weeks between the two following Mondays give five days each. A Monday to the
        // Friday of the same week shares one next Monday, so 0 + 4 - 0 + 1 = 5; a Saturday to the
        // following Friday gives 7 days apart, so 5 - 1 - 0 + 1 = 5.
        return getDaysBetween(getNextMonday(d1), getNextMonday(d2)) / 7 * 5 + charge_start_date - charge_end_date + 1;
    }

    /**
     * Maps Calendar's Sunday=1 numbering to a Monday-first 1 to 7 with Sunday as 7, then returns
     * the matching numeral character, 日 for Sunday.
     */
    public static String dayForWeek(Calendar calendar) {
        int dayForWeek;
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        }

        if (dayForWeek == 1) {
            return "一";
        } else if (dayForWeek == 2) {
            return "二";
        } else if (dayForWeek == 3) {
            return "三";
        } else if (dayForWeek == 4) {
            return "四";
        } else if (dayForWeek == 5) {
            return "五";
        } else if (dayForWeek == 6) {
            return "六";
        } else {
            return "日";
        }
    }

    /**
     * 求两个时间间隔的天数
     *
     * @param d1
     * @param d2
     * @return
     */
    public static int getDaysBetween(Calendar d1, Calendar d2) {
        Calendar swap;
        if (d1.after(d2)) {
            swap = d1;
            d1 = d2;
            d2 = swap;
        }

        // After the swap d1 is earlier; the day-of-year gap is then raised by the real length of
        // each year from d1's year until y2, e.g. day 360 of a 365-day year to day 5 of the next
        // gives 5 - 360 + 365 = 10.
        int days = d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR);
        int y2 = d2.get(Calendar.YEAR);
        if (d1.get(Calendar.YEAR) != y2) {
            // Cloned so the year additions below do not change the caller's calendar.
            d1 = (Calendar) d1.clone();
            do {
                days += d1.getActualMaximum(Calendar.DAY_OF_YEAR);    //得到当年的实际天数
                d1.add(Calendar.YEAR, 1);
            } while (d1.get(Calendar.YEAR) != y2);
        }
        return days;
    }

    /**
     * 求下一个星期一的日期
     *
     * @param date
     * @return
     */
    public static Calendar getNextMonday(Calendar date) {
        // Always moves at least one day forward, so a Monday input returns the Monday seven days
        // later; each step clones, leaving the input untouched. DAY_OF_WEEK 2 is Monday.
        Calendar result = date;
        do {
            result = (Calendar) result.clone();
            result.add(Calendar.DATE, 1);
        } while (result.get(Calendar.DAY_OF_WEEK) != 2);
        return result;
    }

    /**
     * 获取本周周一的日期
     * @return
     */
    public static Date getMondayOfThisWeek() {
        // Treats Monday as the first day of the week and Sunday as day 7, so on Sunday it goes
        // back six days; on Wednesday DAY_OF_WEEK 4 becomes 3 and the shift is -2. The current
        // time of day is kept.
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 1);
        return c.getTime();
    }

    /**
     * 获取本周周日的日期
     * @return
     */
    public static Date getSundayOfThisWeek() {
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // Moves forward to Sunday of the same Monday-first week: on Sunday the shift is 0, on
        // Wednesday it is +4.
        c.add(Calendar.DATE, -day_of_week + 7);
        return c.getTime();
    }

    /*
     * 微信显示时间
     *
     * @param context
     * @param time
     * @return
     */
    public static String getWeiXinTime(Context context, long time) {
        long l = System.currentTimeMillis() - time;
        String resultTime;
        // Another calendar year gives full date with time; within this year the week check decides
        // between today's time, yesterday, a weekday name, or month-day with time.
        if (isOldYear(time)) {
            resultTime = DATE_FORMAT9.format(new Date(time));
        } else {
            if (isThisWeek(time)) {
                // Fully qualified because this class has the same simple name as the Android
                // DateUtils.
                if (android.text.format.DateUtils.isToday(time)) {
                    resultTime = DATE_FORMAT8.format(new Date(time));
                } else {
                    if (isYestarday(time)) {
                        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.date_yestoday));
                        // The date_yestoday resource is used as a pattern and HH:mm is appended
                        // with no separator between them.
                        resultTime = sdf.format(new Date(time)) + DATE_FORMAT8.format(new Date(time));
                    } else {
                        resultTime = getWeek(time) + " " + DATE_FORMAT8.format(new Date(time));
                    }
                }
            } else {
                resultTime = DATE_FORMAT_MONTH_DAY_HOUR_MIN.format(new Date(time));
            }
        }
        return resultTime;
    }

    private static boolean isThisWeek(long time) {
        // Year is not compared here; getWeiXinTime has already ruled out other years with
        // isOldYear. Week numbers come from WEEK_OF_MONTH, which depends on the first day of week
        // for Locale.CHINESE, and requiring the same MONTH means days on either side of a month
        // boundary never match.
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        Calendar resultCalendar = Calendar.getInstance(Locale.CHINESE);
        resultCalendar.setTime(new Date(time));
        // Debug logging through KLog only; it does not affect the result.
        KLog.d(calendar.get(Calendar.MONTH) + "--" + resultCalendar.get(Calendar.MONTH));
        KLog.d(resultCalendar.get(Calendar.WEEK_OF_MONTH) + "--" + calendar.get(Calendar.WEEK_OF_MONTH));
        if (calendar.get(Calendar.MONTH) == resultCalendar.get(Calendar.MONTH) && resultCalendar.get(Calendar.WEEK_OF_MONTH) == calendar.get(Calendar.WEEK_OF_MONTH)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 时间戳的星期几是否为今天的前一天，是则返回 true，否则返回 false
     *
     * @param time
     * @return
     */
    public static boolean isYestarday(long time) {
        //目标时间的日历实例
        Calendar c = Calendar.getInstance(Locale.CHINESE);
        // Compares only weekday numbers, not dates; getWeiXinTime calls it only after isThisWeek
        // has limited the timestamp to the current week.
        c.setTimeInMillis(time);
        //当前日期
        Calendar current = Calendar.getInstance(Locale.CHINESE);
        int dayOfWeek = current.get(Calendar.DAY_OF_WEEK);
        return c.get(Calendar.DAY_OF_WEEK) == (dayOfWeek - 1);
    }

    /**
     * 获取指定时间的星期
     *
     * @param time
     * @return
     */

    public static String getWeek(long time) {
        // DAY_OF_WEEK is always 1 to 7, so exactly one of the following branches appends a
        // character to the prefix.
        String week = "星期";
        Calendar c = Calendar.getInstance(Locale.CHINESE);
        c.setTime(new Date(time));
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            week += "日";
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            week += "六";
        }
        return week;
    }

    /**
     * Compares only year and month text, so any day in the current month returns true.
     */
    public static boolean isNowDate(Calendar curDate) {
        Calendar nowCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        String nowDate = dateFormat.format(nowCalendar.getTime());
        String paramDate = dateFormat.format(curDate.getTime());
        return nowDate.equals(paramDate);
    }

    /**
     * Compares month and day but not year, so the same month and day in another year also returns
     * true.
     */
    public static boolean isNowDate(long dateMillis) {
        Date paramDate = new Date(dateMillis);
        Date localDate = new Date(System.currentTimeMillis());

        String paramMonth = DATE_FORMAT_MONTH.format(paramDate);
        String localMonth = DATE_FORMAT_MONTH.format(localDate);

        String paramDay = DATE_FORMAT_DAY.format(paramDate);
        String localDay = DATE_FORMAT_DAY.format(localDate);

        int iParamDay = Integer.valueOf(paramDay);
        int iLocalDay = Integer.valueOf(localDay);
        int days = iLocalDay - iParamDay;
        if (localMonth.equals(paramMonth) && days == 0) {
            return true;
        }
        return false;
    }

    /**
     * Instance method; true only for the same month (year not compared) with a day one less, so
     * the first day of a month never matches the last day of the previous month.
     */
    public boolean isYestoday(long timeInMillis) {

        Date paramDate = new Date(timeInMillis);
        Date localDate = new Date(System.currentTimeMillis());

        String paramMonth = DATE_FORMAT_MONTH.format(paramDate);
        String localMonth = DATE_FORMAT_MONTH.format(localDate);

        String paramDay = DATE_FORMAT_DAY.format(paramDate);
        String localDay = DATE_FORMAT_DAY.format(localDate);

        int iParamDay = Integer.valueOf(paramDay);
        int iLocalDay = Integer.valueOf(localDay);
        int days = iLocalDay - iParamDay;
        if (localMonth.equals(paramMonth) && days == 1) {
            return true;
        }
        return false;
    }

    /**
     * 返回是今天还是昨天
     *
     * @param timeInMillis
     * @return
     */
    public String getNowOrYestoday(long timeInMillis) {

        // Same month-and-day comparison as isYestoday: a zero difference gives 今天, one gives 昨天,
        // and every other case an empty string.
        Date paramDate = new Date(timeInMillis);
        Date localDate = new Date(System.currentTimeMillis());

        String paramMonth = DATE_FORMAT_MONTH.format(paramDate);
        String localMonth = DATE_FORMAT_MONTH.format(localDate);

        String paramDay = DATE_FORMAT_DAY.format(paramDate);
        String localDay = DATE_FORMAT_DAY.format(localDate);

        int iParamDay = Integer.valueOf(paramDay);
        int iLocalDay = Integer.valueOf(localDay);
        int days = iLocalDay - iParamDay;
        if (localMonth.equals(paramMonth)) {
            if (days == 0) {
                return "今天";
            } else if (days == 1) {
                return "昨天";
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public String getNowOrYestodaybyMoment(long timeInMillis) {

        // Uses elapsed time, not calendar days: under 24 hours is 今天 and under 48 hours is 昨天; a
        // future time gives a negative gap and so 今天.
        long intervals = System.currentTimeMillis() - timeInMillis;

        if (intervals < ONE_DAY) {
            return "今天";
        } else if (intervals < TWO_DAY) {
            return "昨天";
        } else {
            return "";
        }
    }

    /**
     * 日期是否晚于两个月后那个月倒数第二天的 12:59:59
     *
     * @param date
     * @return
     */
    public static boolean ifThisMonth(Date date) {
        // 2个月后
        Calendar lastMonth = Calendar.getInstance();
        // Moves now forward two months; if today's day does not exist there, Calendar clamps it to
        // that month's last day.
        lastMonth.add(Calendar.MONTH, 2);
        // getActualMaximum is read after the month change, so it gives the target month's length;
        // a 31-day month yields day 30.
        lastMonth.set(Calendar.DAY_OF_MONTH, lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
        // HOUR is the 12-hour field counted within the current AM_PM half, not HOUR_OF_DAY;
        // MILLISECOND keeps its current value.
        lastMonth.set(Calendar.HOUR, 12);
        lastMonth.set(Calendar.MINUTE, 59);
        lastMonth.set(Calendar.SECOND, 59);
        return date.getTime() > lastMonth.getTimeInMillis();
    }


    public static String convertMon(int aInt) {
        // Turns a 1-based month into an index clamped to 0 to 11, so 1 gives 一月, 12 gives 十二月, 0
        // or less gives 一月 and 13 or more gives 十二月.
        aInt = Math.max(0, Math.min(11, aInt - 1));
        return sMon[aInt];
    }
}
