/*
 * Formats, parses and shifts dates and times as strings, mostly in year-month-day and 24-hour
 * patterns, and turns weekdays into Chinese labels. The four shared format objects at the top
 * serve most parse and format calls; other methods build their own pattern per call. Parse
 * failures never reach the caller: each method returns a fallback such as "", null, 0 or the
 * current time instead. Most methods read the device clock and the default time zone.
 * getCurrentDate and getDate get their weekday label from formatWeek.
 */
package com.lantevik.app.water.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {


    /**
     * Shared static formatters reused by several methods below; they have no explicit locale, so
     * they use the device default.
     */
    public static SimpleDateFormat dfy_M_d_Hms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat dfy_M_d_Hm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dfyMdHms = new SimpleDateFormat("yyyyMMddHHmmss");
    public static SimpleDateFormat dfy_M_d = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Parses both times with the minute-precision pattern, so any seconds are never seen, and
     * builds a text of whole days, hours and minutes with the Chinese unit suffixes.
     */
    public static String dateDiff(String startTime, String endTime) {
        String diff = "";
        try {
            Date d1 = dfy_M_d_Hm.parse(endTime);
            Date d2 = dfy_M_d_Hm.parse(startTime);
            // A zero or negative span makes all three parts zero or negative, so none is appended
            // and the result is "".
            long diffTimeStamp = d1.getTime() - d2.getTime();
            // Each part removes the larger units already counted, so for example 93,900,000 ms
            // gives 1 day, 26 - 24 = 2 hours, and 1565 - 1440 - 120 = 5 minutes.
            long days = diffTimeStamp / (1000 * 60 * 60 * 24);
            long hours = (diffTimeStamp / (1000 * 60 * 60))
                    - (days * 24);
            long minutes = (diffTimeStamp / (1000 * 60))
                    - (days * 24 * 60) - (hours * 60);
            if (days > 0) {
                diff = days + "天";
            }
            if (hours > 0) {
                diff += hours + "小时";
            }
            if (minutes > 0) {
                diff += minutes + "分";
            }
        } catch (ParseException e) {
            // An unparsable string yields "", the same result as a zero span.
            diff = "";
        }
        return diff;
    }

    public static String ms2DateTime(long date) {
        return dfy_M_d_Hms.format(date);
    }

    public static String getSystemDateTime() {
        return dfy_M_d_Hms.format(System.currentTimeMillis());
    }

    /**
     * Returns epoch milliseconds for s in the given pattern, or 0 when parsing fails or s or df is
     * null.
     */
    public static long getMsFromString(String s, SimpleDateFormat df) {
        long l = 0;
        try {
            l = df.parse(s).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        return l;
    }

    public static String getyyyyMMddHHmmss() {
        return dfyMdHms.format(System.currentTimeMillis());
    }

    /**
     * 将时间的格式yyyyMMddHHmmss 转成 yyyy-MM-dd HH:mm:ss
     */
    public static String yyyyMMddHHmmssFormat(String date) {
        String time = null;
        try {
            Date date1 = dfyMdHms.parse(date);
            time = dfy_M_d_Hms.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getSystemDate() {
        return dfy_M_d.format(System.currentTimeMillis());
    }

    public static String getSystemDateMMdd() {
        return new SimpleDateFormat("MM/dd").format(System.currentTimeMillis());
    }

    public static String getSystemDateYYYY() {
        return new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
    }

    /**
     * The null check never applies to format, so this always returns the current time as
     * hours:minutes:seconds.
     */
    public static String getSystemTime() {
        SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss");
        String time = df1.format(System.currentTimeMillis());
        if (time == null) {
            time = "";
        }
        return time;
    }

    /**
     * Calendar.add rolls larger fields as needed, so adding 1 to the last day of December gives
     * the first day of the next year; a negative day moves back. Returns "" on a parse failure.
     */
    public static String addDayByDate(String date, int day) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date1 = df.parse(date); //先把字符串转换成普通时间格式
            Calendar cld = Calendar.getInstance();
            cld.setTime(date1);
            cld.add(Calendar.DAY_OF_YEAR, day); //加上指定天数
            return df.format(cld.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shifts by whole months. Calendar clamps the day, so adding 1 month to the 31st of January
     * gives the last day of February. Returns "" on a parse failure.
     */
    public static String addMonthByDate(String date, int month) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date1 = df.parse(date); //先把字符串转换成普通时间格式
            Calendar cld = Calendar.getInstance();
            cld.setTime(date1);
            cld.add(Calendar.MONTH, month); //加上指定月数
            return df.format(cld.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Works on year-month text only, both in and out, so adding 1 to a December value gives
     * January of the next year.
     */
    public static String addMonthDate(String date, int month) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        try {
            Date date1 = df.parse(date); //先把字符串转换成普通时间格式
            Calendar cld = Calendar.getInstance();
            cld.setTime(date1);
            cld.add(Calendar.MONTH, month); //加上指定月数
            return df.format(cld.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String addMonthDates(String date, int month) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date1 = df.parse(date); //先把字符串转换成普通时间格式
            Calendar cld = Calendar.getInstance();
            cld.setTime(date1);
            cld.add(Calendar.MONTH, month); //加上指定月数
            return df.format(cld.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike the string overload, there is no parsing, and the output pattern is chosen by the
     * caller.
     */
    public static String addDayByDate(Date date, int day, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.CHINA);
        Calendar cld = Calendar.getInstance();
        cld.setTime(date);
        cld.add(Calendar.DAY_OF_YEAR, day); //加上指定天数
        return df.format(cld.getTime());
    }


    public static String addMonthByDate(Date date, int month) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar cld = Calendar.getInstance();
        cld.setTime(date);
        cld.add(Calendar.MONTH, month); //加上指定月数
        return df.format(cld.getTime());
    }


    /**
     * Compares only the default-zone calendar date of the argument with today's, so the time of
     * day is ignored.
     */
    public static boolean isToday(Date date) {
        boolean isToday = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        if (df.format(date).toString().equals(df.format(new Date()).toString())) {
            isToday = true;
        }
        return isToday;
    }

    /**
     * Counts calendar days from date1 to date2 and ignores the time of day. For different years it
     * adds the full length of each year from year1 up to, but not including, year2. It then
     * corrects by the day-of-year difference. Example: day 360 of a 365-day year to day 5 of the
     * next year gives 365 + (5 - 360) = 10.
     */
    public static int differentDays(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) {
            // 不同年
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    // 闰年
                    timeDistance += 366;
                } else {
                    // 不是闰年
                    timeDistance += 365;
                }
            }
            return timeDistance + (day2 - day1);
        } else {
            // 同一年
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            return day2 - day1;
        }
    }

    public static String formatDate(Date d, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(d);
    }

    /**
     * Returns the current moment moved forward seven calendar months, with the time of day kept.
     */
    public static Calendar getSixMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 7);
        return cal;
    }

    /**
     * Moves to the last day of the current year and keeps the current time of day.
     */
    public static Calendar getYearEnd() {
        Calendar cal = Calendar.getInstance();
        // The month must be set first so that the day maximum is taken for the final month. In the
        // other order, a 30-day current month would leave the day at 30.
        cal.set(Calendar.MONTH, cal.getActualMaximum(Calendar.MONTH));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal;
    }

    /**
     * Parses minute-precision date-time text. Empty, null or unparsable input leaves the calendar
     * at the current time, so callers always get a non-null Calendar.
     */
    public static Calendar StringToDate(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                calendar.setTime(dfy_M_d_Hm.parse(dateStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return calendar;
    }

    /**
     * Same as StringToDate, but date-only; the local formatter shadows the static field of the
     * same name.
     */
    public static Calendar StringToDates(String dateStr) {
        SimpleDateFormat dfy_M_d = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                calendar.setTime(dfy_M_d.parse(dateStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return calendar;
    }

    /**
     * 当前日期及星期
     */
    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String curDate = dateFormat.format(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the 0 to 6
        // range formatWeek expects.
        String strWeek = formatWeek(c.get(Calendar.DAY_OF_WEEK) - 1); // 指示一个星期中的某天。
        curDate += " " + strWeek;
        return curDate;
    }

    /**
     * Same text as getCurrentDate, but for the given calendar's date instead of now.
     */
    public static String getDate(Calendar c) {
        Date date = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String curDate = dateFormat.format(date);
        String strWeek = formatWeek(c.get(Calendar.DAY_OF_WEEK) - 1); // 指示一个星期中的某天。
        curDate += " " + strWeek;
        return curDate;
    }

    /**
     * Maps 0 to 6 from Sunday to Saturday, and also accepts 7 as Sunday; any other value gives "".
     */
    public static String formatWeek(int week) {
        String strWeek = "";
        switch (week) {
            case 0:
                strWeek = "星期日";
                break;
            case 1:
                strWeek = "星期一";
                break;
            case 2:
                strWeek = "星期二";
                break;
            case 3:
                strWeek = "星期三";
                break;
            case 4:
                strWeek = "星期四";
                break;
            case 5:
                strWeek = "星期五";
                break;
            case 6:
                strWeek = "星期六";
                break;
            case 7:
                strWeek = "星期日";
                break;
        }

        return strWeek;
    }

    public static String getWeekDayByNow() {
        long time = new Date().getTime();
        return getWeekDay(time);
    }

    /**
     * @param times 单位毫秒
     */
    public static String getWeekDay(long times) {
        String strWeek = "";
        Date date = new Date(times);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int localtion = calendar.get(Calendar.DAY_OF_WEEK);
        if (localtion == 1) {
            strWeek += "星期日";
        }
        if (localtion == 2) {
            strWeek += "星期一";
        }
        if (localtion == 3) {
            strWeek += "星期二";
        }
        if (localtion == 4) {
            strWeek += "星期三";
        }
        if (localtion == 5) {
            strWeek += "星期四";
        }
        if (localtion == 6) {
            strWeek += "星期五";
        }
        if (localtion == 7) {
            strWeek += "星期六";
        }

        return strWeek;
    }

}
