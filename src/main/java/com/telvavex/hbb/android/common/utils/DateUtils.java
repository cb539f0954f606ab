/*
 * Formats timestamps and date strings for display, and computes calendar facts such as working
 * days and week boundaries. The relative-time methods take the gap between the current clock and a
 * timestamp and choose a string resource using thresholds built from the ONE_* millisecond
 * constants. They either fill the resource's "$" placeholder with a count or use the resource text
 * as a SimpleDateFormat pattern. Other methods compare year, month and day fields rendered by the
 * shared static formatters, so results follow the default time zone and the locale captured at
 * class load. Working-day counting chains getWorkingDayOfMonth, getWorkingDay, getNextMonday and
 * getDaysBetween.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;

import com.telvavex.hbb.android.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Every member is static except isYestoday, getNowOrYestoday and getNowOrYestodaybyMoment, so
 * those three need an instance.
 */
public class DateUtils {

    /**
     * Each formatter below is a single shared instance whose pattern and default locale are fixed
     * when the class loads; getTime and toDate also accept these instances from callers.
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
    /**
     * Uses the same pattern as DATE_FORMAT2; getTimeMillisByDate1 parses with this one.
     */
    public static final SimpleDateFormat DATE_FORMAT7 = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT8 = new SimpleDateFormat(
            "HH:mm", Locale.getDefault());
    /**
     * Built without a Locale argument, so it takes the default format locale; the long overload of
     * getConstansCreateTime formats with it.
     */
    public static final SimpleDateFormat ZH_MONTH_DAY_FORMAT = new SimpleDateFormat("MM月dd日");
    /**
     * Plain pattern strings, used where a fresh formatter is built per call, as in formatBaseDate
     * and formartToDate(String).
     */
    public static final String BASE_FORMAT = "yyyy-MM-dd";
    public static final String EN_MINUTES_SECONDS = "HH:mm";
    public static final String ZH_MONTH_DAY = "MM月dd日";
    public static final String ZH_MONTH_DAY_MINUTES = "MM月dd日 HH:mm";
    public static final SimpleDateFormat DATE_FORMAT9 = new SimpleDateFormat(
            "yyyy年MM月dd日 HH:mm", Locale.getDefault());
    /**
     * Single M and d also accept one-digit fields such as "2015-9-1"; formatDate parses its input
     * with this formatter.
     */
    public static final SimpleDateFormat DATE_FORMAT11 = new SimpleDateFormat(
            "yyyy-M-d", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_DAY_HOUR_MIN = new SimpleDateFormat(
            "dd日 HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_YEAR_MONTH = new SimpleDateFormat(
            "yyyy年MM月", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT10 = new SimpleDateFormat(
            "MM/dd", Locale.getDefault());

    public static final SimpleDateFormat DATE_FORMAT_YEAR = new SimpleDateFormat(
            "yyyy", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_MONTH = new SimpleDateFormat(
            "MM", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_DAY = new SimpleDateFormat(
            "dd", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_MONTH_DAY_HOUR_MIN = new SimpleDateFormat(
            "MM月dd日 HH:mm", Locale.getDefault());

    // 数字转换为大写
    public static final String[] sMon = {"一月", "二月", "三月", "四月", "五月",
            "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};

    /**
     * All durations are milliseconds held in long, so products such as 365 * ONE_DAY
     * (31,536,000,000) stay in long arithmetic and do not overflow int.
     */
    public static final long ONE_SECOND = 1000;
    public static final long ONE_MIN = 60 * ONE_SECOND;
    public static final long ONE_HOUR = 60 * ONE_MIN;
    public static final long ONE_DAY = 24 * ONE_HOUR;
    public static final long TWO_DAY = 48 * ONE_HOUR;
    public static final long THREE_DAY = 72 * ONE_HOUR;
    public static final long FOUR_DAY = 96 * ONE_HOUR;
    /**
     * A fixed 365-day span, not a calendar year, so it does not account for leap days.
     */
    public static final long ONE_YEAR = 365 * ONE_DAY;

    /**
     * 朋友圈时间显示
     */
    public static String getClassmomentCreateTime(Context context, long timestamp) {
        // A timestamp later in the current year gives a negative gap, which lands in the "just
        // now" branch.
        long delaTimestamp = System.currentTimeMillis() - timestamp;
        String result = "";
        // Any timestamp whose calendar year differs from now returns here, so the bands below only
        // see current-year timestamps; e.g. 23:00 on Dec 31 viewed at 01:00 on Jan 1 takes this
        // path despite the two-hour gap.
        if (isOldYear(timestamp)) {
            String format = context.getString(R.string.time_one_year_after);
            result = new SimpleDateFormat(format)
                    .format(new Date(timestamp));
            return result;
        }

        if (delaTimestamp < ONE_MIN) {
            result = context.getResources().getString(R.string.time_just_moment);
        } else if (delaTimestamp < ONE_HOUR) {
            result = context.getString(R.string.time_min_before);
            // The count is floored: a gap of 150,000 ms gives 150000 / 60000 = 2, which replaces
            // every "$" in the resource text.
            result = result.replace("$", delaTimestamp / ONE_MIN + "");
        } else if (delaTimestamp < ONE_DAY) {
            result = context.getString(R.string.time_hour_before);
            // A gap of 5,400,000 ms (1.5 h) gives 1 here.
            result = result.replace("$", delaTimestamp / ONE_HOUR + "");
        } else if (delaTimestamp < TWO_DAY) {
            String format = context.getString(R.string.time_yestoday);
            // This band means 24 to 48 elapsed hours, not the previous calendar day; the resource
            // text is compiled as a new SimpleDateFormat pattern on each call.
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        } else if (delaTimestamp < THREE_DAY) {
            String format = context.getString(R.string.time_two_day_ago);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        } else if (delaTimestamp >= ONE_YEAR) {
            String format = context.getString(R.string.time_one_year_after);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        } else {
            String format = context.getString(R.string.time_two_day_after);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        }
        return result;
    }

    /**
     * Uses the same thresholds and the same resources as getClassmomentCreateTime, so for every
     * input it returns what that method returns.
     */
    public static String getDefaultCreateTime(Context context, long timestamp) {
        long delaTimestamp = System.currentTimeMillis() - timestamp;
        String result = "";
        if (isOldYear(timestamp)) {
            String format = context.getString(R.string.time_one_year_after);
            result = new SimpleDateFormat(format)
                    .format(new Date(timestamp));
            return result;
        }

        if (delaTimestamp < ONE_MIN) {
            result = context.getResources().getString(R.string.time_just_moment);
        } else if (delaTimestamp < ONE_HOUR) {
            result = context.getString(R.string.time_min_before);
            result = result.replace("$", delaTimestamp / ONE_MIN + "");
        } else if (delaTimestamp < ONE_DAY) {
            result = context.getString(R.string.time_hour_before);
            result = result.replace("$", delaTimestamp / ONE_HOUR + "");
        } else if (delaTimestamp < TWO_DAY) {
            String format = context.getString(R.string.time_yestoday);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        } else if (delaTimestamp < THREE_DAY) {
            String format = context.getString(R.string.time_two_day_ago);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        } else if (delaTimestamp >= ONE_YEAR) {
            String format = context.getString(R.string.time_one_year_after);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        } else {
            String format = context.getString(R.string.time_two_day_after);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        }
        return result;
    }

    /**
     * 新的当前时间显示方式
     */
    public static String getFriendlyTime1(long timestamp) {
        // Decides by comparing year, month and day-of-month strings formatted in the default zone,
        // not by elapsed time.
        Date date = new Date(timestamp);
        Date curDate = new Date(System.currentTimeMillis());

        String tyear = DATE_FORMAT_YEAR.format(curDate);
        String month = DATE_FORMAT_MONTH.format(date);
        String day = DATE_FORMAT_DAY.format(date);

        String tmonth = DATE_FORMAT_MONTH.format(curDate);
        String tday = DATE_FORMAT_DAY.format(curDate);

        String year = DATE_FORMAT_YEAR.format(date);
        // A timestamp from another calendar year, past or future, gets the full date with year.
        if (!tyear.equals(year)) {
            return DATE_FORMAT4.format(date);
        }

        // Only used when the months match; e.g. the 15th today and the 14th in the timestamp give
        // 1, and "昨天". A later day in the same month gives a negative value and falls to the
        // default branch.
        int daysAgo = Integer.valueOf(tday) - Integer.valueOf(day);

        if (tmonth.equals(month)) {
            switch (daysAgo) {
                case 0:
                    return DATE_FORMAT8.format(date);
                case 1:
                    return "昨天";
                default:
                    return DATE_FORMAT6.format(date);
            }
        } else {
            // Across a month change the day difference is not consulted, so the 31st viewed on the
            // 1st of the next month shows month and day.
            return DATE_FORMAT6.format(date);
        }
    }

    /**
     * Formats with whatever formatter the caller passes, including one of the shared ones above.
     */
    public static String getTime(long timestamp, SimpleDateFormat sdf) {
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * 新的当前时间显示方式
     */
    public static String getFriendlyTime2(long timestamp) {
        // Uses the same field comparison as getFriendlyTime1 but has no "yesterday" case: the same
        // day gives HH:mm, other days this year give month, day and time, and other years give the
        // full date with time.
        Date date = new Date(timestamp);
        Date curDate = new Date(System.currentTimeMillis());

        String tyear = DATE_FORMAT_YEAR.format(curDate);
        String month = DATE_FORMAT_MONTH.format(date);
        String day = DATE_FORMAT_DAY.format(date);

        String tmonth = DATE_FORMAT_MONTH.format(curDate);
        String tday = DATE_FORMAT_DAY.format(curDate);

        String year = DATE_FORMAT_YEAR.format(date);
        if (!tyear.equals(year)) {
            return DATE_FORMAT9.format(date);
        }

        int daysAgo = Integer.valueOf(tday) - Integer.valueOf(day);

        if (tmonth.equals(month)) {
            switch (daysAgo) {
                case 0:
                    return DATE_FORMAT8.format(date);
                default:
                    return DATE_FORMAT_MONTH_DAY_HOUR_MIN.format(date);
            }
        } else {
            return DATE_FORMAT_MONTH_DAY_HOUR_MIN.format(date);
        }
    }

    /**
     * 新的当前时间显示方式
     */
    public static String getFriendlyTime3(long timestamp) {
        // Compares complete yyyy-MM-dd strings, so only the same calendar day yields "今天". Any
        // other day, including days in other years, yields MM/dd with no year.
        Date date = new Date(timestamp);
        Date curDate = new Date(System.currentTimeMillis());

        String md1 = DATE_FORMAT2.format(date);
        String md2 = DATE_FORMAT2.format(curDate);

        if (!md1.equals(md2)) {
            return DATE_FORMAT10.format(date);
        } else {
            return "今天";
        }
    }

    /**
     * Other years use the year-after resource as a pattern. Current-year timestamps go through
     * toDate with DATE_FORMAT6, which returns "" if formatting throws.
     */
    public static String getFamilyExerciseCreateTime(Context context, long timestamp) {
        String result = "";
        if (isOldYear(timestamp)) {
            String format = context.getString(R.string.time_one_year_after);
            result = new SimpleDateFormat(format)
                    .format(new Date(timestamp));
            return result;
        }

       return toDate(timestamp, DATE_FORMAT6);
    }

    /**
     * Follows getClassmomentCreateTime but uses date_* resources from 24 hours on and adds a 72–96
     * hour band. For example, 80 hours is 288,000,000 ms: that is at least THREE_DAY (259,200,000)
     * and below FOUR_DAY (345,600,000), so date_three_day_ago is chosen.
     */
    public static String getCreateTime(Context context, long timestamp) {
        long delaTimestamp = System.currentTimeMillis() - timestamp;
        String result = "";
        if (isOldYear(timestamp)) {
            String format = context.getString(R.string.time_one_year_after);
            result = new SimpleDateFormat(format)
                    .format(new Date(timestamp));
            return result;
        }

        if (delaTimestamp < ONE_MIN) {
            result = context.getResources().getString(R.string.time_just_moment);
        } else if (delaTimestamp < ONE_HOUR) {
            result = context.getString(R.string.time_min_before);
            result = result.replace("$", delaTimestamp / ONE_MIN + "");
        } else if (delaTimestamp < ONE_DAY) {
            result = context.getString(R.string.time_hour_before);
            result = result.replace("$", delaTimestamp / ONE_HOUR + "");
        } else if (delaTimestamp < TWO_DAY) {
            String format = context.getString(R.string.date_yestoday);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        } else if (delaTimestamp < THREE_DAY) {
            String format = context.getString(R.string.date_two_day_ago);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        } else if (delaTimestamp < FOUR_DAY) {
            String format = context.getString(R.string.date_three_day_ago);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        } else if (delaTimestamp >= ONE_YEAR) {
            String format = context.getString(R.string.time_one_year_after);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        } else {
            // Covers gaps from 96 hours up to just under ONE_YEAR.
            String format = context.getString(R.string.date_three_day_after);
            result = new SimpleDateFormat(format).format(new Date(timestamp));
        }
        return result;
    }

    /**
     * Builds a new "yyyy" formatter on each call and returns true whenever the four-digit years
     * differ, whether the timestamp is in the past or the future.
     */
    private static boolean isOldYear(long timestamp) {
        SimpleDateFormat sysDateFormat = new SimpleDateFormat("yyyy");
        Date date = new Date();
        long time = timestamp;
        date.setTime(time);
        String createDate = sysDateFormat.format(date);

        String sysDate = sysDateFormat.format(new Date(System.currentTimeMillis()));
        if (sysDate.equals(createDate)) {
            return false;
        } else {
            return true;
        }
    }

    public static String getConstansCreateTime(Context context, String date) {
        String result;
        // Expects "yyyy-MM-dd". An unparsable string makes formartToDate return null, and the
        // getTime call then throws NullPointerException.
        Date createDate = formartToDate(date);
        // The parsed date sits at local midnight, so today's date gives under ONE_DAY and
        // yesterday's date gives between 24 and 48 hours.
        long delaTimestamp = System.currentTimeMillis() - createDate.getTime();

        if (delaTimestamp < ONE_DAY) {
            result = context.getString(R.string.date_today);
        } else if (delaTimestamp < TWO_DAY) {
            result = context.getString(R.string.date_yestoday);
        } else {
            // Takes the split fields exactly as written, so "2015-09-10" becomes "09月10日" with its
            // leading zeros kept.
            String[] sDate = date.split("-");
            result = sDate[1] + "月" + sDate[2] + "日";
        }
        return result;
    }

    /**
     * Works like the String getConstansCreateTime, except that dates at least ONE_YEAR old are
     * formatted with the year-after resource pattern.
     */
    public static String getSafeCarTime(Context context, String date) {
        String result = "";
        Date createDate = formartToDate(date);
        long delaTimestamp = System.currentTimeMillis() - createDate.getTime();

        if (delaTimestamp < ONE_DAY) {
            result = context.getString(R.string.date_today);
        } else if (delaTimestamp < TWO_DAY) {
            result = context.getString(R.string.date_yestoday);
        } else if (delaTimestamp >= ONE_YEAR) {
            String format = context.getString(R.string.time_one_year_after);
            result = new SimpleDateFormat(format).format(new Date(createDate.getTime()));
        } else {
            String[] sDate = date.split("-");
            result = sDate[1] + "月" + sDate[2] + "日";
        }
        return result;
    }


    /**
     * Chooses bands by raw elapsed milliseconds rather than calendar days. The time_yestoday
     * resource is returned here as plain text, whereas the timestamp methods above compile it as a
     * pattern.
     */
    public static String getConstansCreateTime(Context context, long timestamp){
        String result;
        long delaTimestamp = System.currentTimeMillis() - timestamp;
        if(delaTimestamp < ONE_DAY){
            result = context.getString(R.string.date_today);
        } else if (delaTimestamp < TWO_DAY){
            result = context.getString(R.string.time_yestoday);
        } else {
            result = getTime(timestamp, ZH_MONTH_DAY_FORMAT);
        }
        return result;
    }

    public static String getNewContactsCreateTime(Context context, long timestamp){
        // The date_hour_minute resource text is used as the SimpleDateFormat pattern.
        String format = context.getString(R.string.date_hour_minute);
        return new SimpleDateFormat(format).format(new Date(timestamp));
    }

    /**
     * Reads each field in its own Calendar's time zone, so two calendars set to the same instant
     * in different zones can compare unequal.
     */
    public static boolean isSameDay(Calendar day1, Calendar day2) {
        return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)
                && day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH)
                && day1.get(Calendar.DAY_OF_MONTH) == day2.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatBaseDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(BASE_FORMAT);
        return format.format(date);
    }

    public static String formatBaseDate(Date date, SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(date);
    }

    /**
     * Prints the stack trace and returns null when parsing fails, so callers must handle null.
     */
    public static Date formartToDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat(BASE_FORMAT);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Date formartToDate(String date, SimpleDateFormat simpleDateFormat) {
        try {
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @param time 以毫秒为单位的时间，例如 90000 毫秒
     * @return  时间的字串，例如 01:30
     */
    public static String getDurationString(long time) {
        // Integer division drops leftover milliseconds. For example, 90000 becomes 90 s, which is
        // 1 minute and 30 seconds, giving "01:30". Minutes do not wrap at 60, so 3,600,000 gives
        // "60:00".
        time = time / 1000;
        long minute = time / 60;
        long second = time % 60;
        return getDoubleNum(minute) + ":" + getDoubleNum(second);
    }

    /**
     * Pads single digits to two characters: 0 gives "00", 7 gives "07", 42 stays "42", and 123
     * stays "123".
     */
    public static String getDoubleNum(long num) {
        String result;
        if (num == 0) {
            result = "00";
        } else if (num < 10) {
            result = "0" + num;
        } else {
            result = num + "";
        }

        return result;
    }

    /**
     * 根据给定的long毫秒，给出需要的日期格式
     *
     * @param targetDate
     *            例如 yyyy-MM-dd HH:mm:ss
     */
    public static String toDate(long time, SimpleDateFormat targetDate) {
        // Catches any exception from formatting and then returns "".
        String result = "";
        try {
            result = targetDate.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns midnight of the parsed day in the default zone; any exception leaves the result at
     * 0.
     */
    public static long getTimeMillisByDate(String date) {
        long result = 0;
        try {
            result = DATE_FORMAT2.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Behaves exactly like getTimeMillisByDate, because DATE_FORMAT7 has the same pattern.
     */
    public static long getTimeMillisByDate1(String date) {
        long result = 0;
        try {
            result = DATE_FORMAT7.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reformats, for example "2015-09-10" into "09月10日"; returns "" when parsing fails.
     */
    public static String getMonthDay(String date) {
        String result = "";
        try {
            Date _date = DATE_FORMAT2.parse(date);
            result = DATE_FORMAT6.format(_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //格式化日期  2015-09-10 --> 09月10日
    public static String formatDatewithNoYear(String date){
        // There is no validation: input with fewer than three "-"-separated parts throws
        // ArrayIndexOutOfBoundsException.
        String sDate[];
        sDate = date.split("-");
        return sDate[1]+"月"+sDate[2]+"日";
    }

    //格式化日期  2015-09-10 --> 2015年09月10日
    public static String formatDatewithYear(String date){
        String sDate[];
        sDate = date.split("-");
        return sDate[0]+"年"+sDate[1]+"月"+sDate[2]+"日";
    }

    public static String formatDate(String date) {
        // An unparsable string leaves this null, and the next line then throws
        // NullPointerException.
        Date _date = formartToDate(date, DATE_FORMAT11);
        long delaTimestamp = System.currentTimeMillis() - _date.getTime();
        // Dates strictly older than ONE_YEAR keep the year. Fields are copied as written, so
        // "2015-9-1" becomes "2015年9月1日".
        if (delaTimestamp > ONE_YEAR) {
            String sDate[];
            sDate = date.split("-");
            return sDate[0] + "年" + sDate[1] + "月" + sDate[2] + "日";
        } else {
            return formatDatewithNoYear(date);
        }
    }

    public static int getWorkingDayOfMonth(Date date) {
        // Renders the date as "yyyy-MM" and delegates to the String overload.
        return getWorkingDayOfMonth(formatBaseDate(date, DATE_FORMAT5));
    }

    public static int getWorkingDayOfMonth(String date) {
        // Expects "year-month", such as "2024-03"; the month part is everything after the first
        // "-".
        int year = Integer.parseInt(date.substring(0, date.indexOf("-")));
        int month = Integer.parseInt(date.substring(date.indexOf("-") + 1));

        Calendar firstDateOfMonth = Calendar.getInstance();
        // clear() resets every field, so the calendar starts at midnight of day 1 and nothing
        // carries over from the current time.
        firstDateOfMonth.clear();
        firstDateOfMonth.set(Calendar.YEAR, year);
        firstDateOfMonth.set(Calendar.MONTH, month - 1);
        firstDateOfMonth.set(Calendar.DATE, 1);
        Calendar lastDateOfMonth = Calendar.getInstance();
        lastDateOfMonth.clear();
        // Replaces the instance created above with a copy of the first day. Adding a month and
        // then subtracting a day gives the last day: March 1, then April 1, then March 31.
        lastDateOfMonth = (Calendar) firstDateOfMonth.clone();
        lastDateOfMonth.add(Calendar.MONTH, 1);
        lastDateOfMonth.add(Calendar.DAY_OF_MONTH, -1);
        return getWorkingDay(firstDateOfMonth, lastDateOfMonth);
    }

    /**
     * Counts Monday–Friday days from the earlier date to the later one, both ends included; the
     * swap below makes day1 the earlier date.
     */
    public static int getWorkingDay(Calendar day1, Calendar day2) {
        if (day1.after(day2)) {
            Calendar tempDate = day1;
            day1 = day2;
            day2 = tempDate;
        }

        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this value is 6 for Sunday, 5 for
        // Monday, and so on down to 0 for Saturday.
        int dayInMonBefore = 7 - day1.get(Calendar.DAY_OF_WEEK);
        int dayInFriLater  = 7 - day2.get(Calendar.DAY_OF_WEEK);

        // A Saturday or Sunday start gives -1, so with the +1 below it adds no days; any other
        // weekday gives 6 minus its day number, e.g. Monday (2) gives 4.
        if (dayInMonBefore == 0 || dayInMonBefore == 6) {
            dayInMonBefore = -1;
        } else {
            dayInMonBefore = dayInMonBefore - 1;
        }

        // Holds the weekdays after day2 up to that week's Friday: Monday gives 4, Friday gives 0,
        // and weekends give 0.
        if (dayInFriLater == 0 || dayInFriLater == 6) {
            dayInFriLater = 0;
        } else {
            dayInFriLater = dayInFriLater - 1;
        }
        // Counts full weeks between the two following Mondays at 5 each, adds day1's weekdays
        // through its Friday, and removes those after day2. For March 2024 (Friday the 1st to
        // Sunday the 31st): 28 / 7 = 4 weeks gives 20, plus 0 - 0 + 1, which makes 21.
        int days = 5 * (getDaysBetween(getNextMonday(day1), getNextMonday(day2)) / 7) + dayInMonBefore - dayInFriLater + 1;

        return days;
    }

    public static String dayForWeek(Calendar calendar) {
        int dayForWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Renumbers the days so that Monday is 1 and Sunday is 7; e.g. Monday (2) becomes 1, and
        // Sunday (1) becomes 7.
        dayForWeek = dayForWeek == Calendar.SUNDAY ? 7 : (dayForWeek - 1);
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

    public static int getDaysBetween(Calendar day1, Calendar day2) {
        if (!day1.after(day2)) { // swap dates so that day1 is always larger.
            Calendar tempDate = day1;
            day1 = day2;
            day2 = tempDate;
        }
        // Counts calendar dates and ignores time of day. For Dec 30, 2023 and Jan 2, 2024 this
        // starts at 2 - 364 = -362, and the loop then adds 2023's 365 days, giving 3.
        int days = day1.get(Calendar.DAY_OF_YEAR) - day2.get(Calendar.DAY_OF_YEAR);
        int year1 = day1.get(Calendar.YEAR);
        if (day2.get(Calendar.YEAR) != year1) {
            // Works on a clone so that the caller's Calendar is not advanced by add.
            day2 = (Calendar) day2.clone();
            do {
                days += day2.getActualMaximum(Calendar.DAY_OF_YEAR);
                day2.add(Calendar.YEAR, 1);
            } while (day2.get(Calendar.YEAR) != year1);
        }
        return days;
    }

    /**
     * The result is always strictly after the input, so a Monday returns the following Monday, 7
     * days later; the time of day is kept and the argument is not modified.
     */
    public static Calendar getNextMonday (Calendar day) {
        do {
            day = (Calendar) day.clone();
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        return day;
    }

    public static Date getMondayOfThisWeek() {
        Calendar c = Calendar.getInstance();
        // Renumbers the days so that Monday is 1 and Sunday is 7, which treats Sunday as the end
        // of the week; a Sunday moves back 6 days. The current time of day is kept.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 1);

        return c.getTime();
    }

    public static Date getSundayOfThisWeek() {
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        // Moves forward 7 minus the day number; Wednesday (3) moves ahead 4 days to Sunday.
        c.add(Calendar.DATE, -day_of_week + 7);

        return c.getTime();
    }

    public static String getWeiXinTime(Context context, long timestamp){
        long delaTimestamp = System.currentTimeMillis() - timestamp;
        String result = "";
        // Chooses by calendar rather than elapsed time: other years get the full date and time;
        // today gets HH:mm; isYestarday gets the yesterday resource plus the time; other days that
        // isThisWeek accepts get the weekday and time; everything else gets month, day and time.
        if(isOldYear(timestamp)){
            result = DATE_FORMAT9.format(new Date(timestamp));
        }else if(isThisWeek(timestamp)){
            if(android.text.format.DateUtils.isToday(timestamp)){
                result = DATE_FORMAT8.format(new Date(timestamp));
            }else{
                if(isYestarday(timestamp)){
                    String format = context.getString(R.string.date_yestoday);
                    result = new SimpleDateFormat(format).format(new Date(timestamp));
                    // The formatted resource text and the HH:mm time are joined with no separator.
                    result = result + DATE_FORMAT8.format(new Date(timestamp));
                }else{
                    result = getWeek(timestamp)+ " " +DATE_FORMAT8.format(new Date(timestamp));
                }
            }
        }else{
            result = DATE_FORMAT_MONTH_DAY_HOUR_MIN.format(new Date(timestamp));
        }
        return result;
    }

    /**
     * Compares only the month and WEEK_OF_MONTH, with week numbering taken from Locale.CHINESE
     * calendar settings, so two days in one week but in different months do not match. The year is
     * not compared; getWeiXinTime calls this only after isOldYear has ruled out other years.
     */
    private static boolean isThisWeek(long timestamp) {
        Calendar c1 = Calendar.getInstance(Locale.CHINESE);
        Calendar c2 = Calendar.getInstance(Locale.CHINESE);
        c2.setTime(new Date(timestamp));

        KLog.d(c1.get(Calendar.MONTH)+"--"+c2.get(Calendar.MONTH));
        KLog.d(c2.get(Calendar.WEEK_OF_MONTH) + "--" + c1.get(Calendar.WEEK_OF_MONTH));

        if (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c2.get(Calendar.WEEK_OF_MONTH) == c1.get(Calendar.WEEK_OF_MONTH)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares only DAY_OF_WEEK numbers. It is true when the timestamp's weekday is the one just
     * before today's, e.g. today Wednesday (4) and timestamp Tuesday (3). getWeiXinTime reaches it
     * only after isThisWeek and a not-today check.
     */
    public static boolean isYestarday(long timestamp){
        Calendar c2 = Calendar.getInstance(Locale.CHINESE);
        c2.setTimeInMillis(timestamp);

        Calendar c1= Calendar.getInstance(Locale.CHINESE);
        int i=c1.get(Calendar.DAY_OF_WEEK);
        int week = c2.get(Calendar.DAY_OF_WEEK);
        if(week==i-1)
            return true;
        else
            return false;
    }

    public static String getWeek(long timestamp){
        String week = "星期";

        Calendar c=Calendar.getInstance(Locale.CHINESE);
        c.setTime(new Date(timestamp));

        // DAY_OF_WEEK always equals exactly one of the seven constants, so exactly one character
        // is appended after "星期".
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            week += "日";
        }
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

    public static boolean isNowDate(Calendar calendar){
        Calendar currentDate = Calendar.getInstance();
        // Copies the "yyyy-MM" pattern into a new formatter, so this returns true when the
        // calendar falls in the current year and month.
        SimpleDateFormat format = new SimpleDateFormat(DateUtils.DATE_FORMAT5.toPattern());
        if(format.format(currentDate.getTime()).equals(format.format(calendar.getTime()))){
            return true;
        }
        return false;
    }

    public static boolean isNowDate(long timestamp){
        Date currentDate = new Date(timestamp);
        Date curDate = new Date(System.currentTimeMillis());
        String month = DateUtils.DATE_FORMAT_MONTH.format(currentDate);
        String day = DateUtils.DATE_FORMAT_DAY.format(currentDate);

        String tmonth = DateUtils.DATE_FORMAT_MONTH.format(curDate);
        String tday = DateUtils.DATE_FORMAT_DAY.format(curDate);

        // Only the month and day-of-month are compared, so the same month and day in another year
        // also returns true.
        int daysAgo = Integer.valueOf(tday) - Integer.valueOf(day);

        if (tmonth.equals(month)) {
            switch (daysAgo) {
                case 0:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    public boolean isYestoday(long timestamp){
        Date date = new Date(timestamp);
        Date curDate = new Date(System.currentTimeMillis());
        String month = DATE_FORMAT_MONTH.format(date);
        String day = DATE_FORMAT_DAY.format(date);

        String tmonth = DATE_FORMAT_MONTH.format(curDate);
        String tday = DATE_FORMAT_DAY.format(curDate);

        // True only when the month matches and the timestamp's day-of-month is exactly one less,
        // e.g. the 10th viewed on the 11th; the year is not compared.
        int daysAgo = Integer.valueOf(tday) - Integer.valueOf(day);

        if(tmonth.equals(month)){
            switch (daysAgo){
                case 1:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }


    public String getNowOrYestoday(long timestamp){
        Date date = new Date(timestamp);
        Date curDate = new Date(System.currentTimeMillis());
        String month = DATE_FORMAT_MONTH.format(date);
        String day = DATE_FORMAT_DAY.format(date);

        String tmonth = DATE_FORMAT_MONTH.format(curDate);
        String tday = DATE_FORMAT_DAY.format(curDate);

        // Same rule as isYestoday: a difference of 0 gives "今天", 1 gives "昨天", and anything else,
        // including other months, gives "".
        int daysAgo = Integer.valueOf(tday) - Integer.valueOf(day);

        if (tmonth.equals(month)) {
            switch (daysAgo) {
                case 0:
                    return "今天";
                case 1:
                    return "昨天";
                default:
                    return "";
            }
        }
        return "";
    }

    public String getNowOrYestodaybyMoment(long timestamp){
        // Uses elapsed time: under 24 hours, including future timestamps, gives "今天"; under 48
        // hours gives "昨天"; anything else gives "".
        long delaTimestamp = System.currentTimeMillis() - timestamp;
        if (delaTimestamp < ONE_DAY) {
            return "今天";
        } else if (delaTimestamp < TWO_DAY) {
            return "昨天";
        }
        return "";
    }


    // 是否晚于两个月后那个月倒数第二天的 12:59:59
    public static boolean ifThisMonth(Date selectedDate) {
        Calendar calendar = Calendar.getInstance();
        // Moves two months ahead from now (add clamps the day of month if needed), then sets the
        // day to one before that month's last. For example, from March the target is May, which
        // has 31 days, so the day becomes 30. The millisecond field keeps its value from now.
        calendar.add(Calendar.MONTH,2);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE) - 1);
        calendar.set(Calendar.HOUR, 12);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long endTime = calendar.getTimeInMillis();
        long selectedTime = selectedDate.getTime();
        return selectedTime > endTime;
    }

    /**
     * 数字转换为大写
     *
     * @param mon 月份 ，1代表一月 12代表十二月
     */
    public static String convertMon(int mon) {
        // Clamps the month to the range 1–12 before indexing: 3 gives index 2, "三月"; 0 or less
        // gives "一月"; 13 or more gives "十二月".
        mon = Math.max(0, Math.min(11, mon - 1));
        return sMon[mon];
    }

    /**
     * 格式化日期
     */
    public static String formartToDate(long timestamp, SimpleDateFormat format) {
        // DateFormat.format(Object) accepts a Number, so the boxed long is formatted as epoch
        // milliseconds.
        return format.format(timestamp);
    }

    /**
     * 格式化日期
     */
    public static String formartToDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    //格式化日期  2015-09-10 --> 2015年09月
    public static String formatDateOnlyWithYear(String date){
        // Uses the split fields exactly as written and drops the day part.
        String sDate[];
        sDate = date.split("-");
        return sDate[0]+"年"+sDate[1]+"月";
    }
}
