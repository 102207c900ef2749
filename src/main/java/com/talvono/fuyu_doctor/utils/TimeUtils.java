/*
 * Converts between time values and display strings for the rest of the app. Many methods read a
 * Unix time in seconds given as decimal text, while others parse date text, expect milliseconds,
 * or return milliseconds. Each call builds its own SimpleDateFormat in the device's default time
 * zone, except the seven-day helpers, whose Calendar is set to GMT+8. The relative-age methods
 * share one recipe: they subtract the input from the current second, split the difference into
 * 30-day months, days, hours and minutes, and pick a label from the largest nonzero unit.
 */
package com.talvono.fuyu_doctor.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Public pattern for a full date and time to the second; it is the layout strToTime parses
     * once it has appended the seconds.
     */
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Reads the text as seconds since the epoch and multiplies by 1000, because Date takes
     * milliseconds; for example "86400" formats as the second day of 1970 in UTC. Null or empty
     * input gives an empty string, and non-numeric text throws NumberFormatException from
     * Long.valueOf.
     */
    public static String timeToStr3(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        @SuppressWarnings("ConstantConditions") long times = Long.valueOf(time);
        return format.format(new Date(times * 1000));
    }

    /**
     * 将字符串转为时间戳
     */
    public static long strToTime(String timeString) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Returns seconds, not milliseconds; stays 0 when parsing fails, after the stack trace is
        // printed.
        long timeStamp = 0;
        try {
            // Appends ":00" so that a minute-precision yyyy-MM-dd HH:mm string matches the seconds
            // pattern; dividing by 1000 turns milliseconds into seconds.
            timeStamp = format.parse(timeString + ":00").getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 将字符串转为时间戳
     */
    public static long strToTimeLong(String timeString) {
        // Parses a date written with Chinese year, month and day markers and returns local
        // midnight in milliseconds, unlike strToTime, which returns seconds.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Date d = null;
        try {
            d = format.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * Parses an eight-digit yyyyMMdd date and returns local midnight in milliseconds as decimal
     * text, or null when parsing fails.
     */
    public static String stringToTime(String time) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String timeStamp = null;
        try {
            Date date = format.parse(time);
            long timeTemp = date.getTime();
            timeStamp = String.valueOf(timeTemp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Works like stringToTime but reads dash-separated dates, and its result is in seconds because
     * it divides by 1000; it returns null when parsing fails.
     */
    public static String stringToTime2(String time) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String timeStamp = null;
        try {
            Date date = format.parse(time);
            long timeTemp = date.getTime();
            timeStamp = String.valueOf(timeTemp / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Formats seconds since the epoch as a slash-separated date with time to the second; empty
     * input gives an empty string.
     */
    public static String timeToStr(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        @SuppressWarnings("ConstantConditions") long times = Long.valueOf(time);
        return format.format(new Date(times * 1000));
    }

    /**
     * Formats seconds since the epoch as a slash-separated date only; empty input gives an empty
     * string.
     */
    public static String timeToStr1(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        @SuppressWarnings("ConstantConditions") long times = Long.valueOf(time);
        return format.format(new Date(times * 1000));
    }

    /**
     * Converts seconds to a Date with no empty check, so null or non-numeric text throws
     * NumberFormatException.
     */
    public static Date timeToDate(String time) {
        long times = Long.valueOf(time);
        return new Date(times * 1000);
    }

    public static int getIntervalDays(Date startDate, Date endDate) {
        if (startDate != null && endDate != null) {
            // Whole days come from dividing the millisecond difference by 86,400,000, and the cast
            // truncates toward zero: 47 hours gives 1, and an end before the start gives zero or a
            // negative count.
            return (int) ((endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000));
        } else {
            // -1 marks a missing date.
            return -1;
        }

    }

    public static Date StringToDate(String dateStr, String formatStr) {
        // A pattern the formatter can't read makes the constructor throw IllegalArgumentException;
        // text that doesn't match gives null after the stack trace is printed.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        Date date = null;

        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getNowTime() {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date now = new Date();
        // Passing the instant through a Calendar leaves it unchanged, so the result is the current
        // local time to the minute; compareNowTime parses this string back with the same pattern.
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        now = c.getTime();
        return sdf.format(now);
    }

    public static String getNowTime1() {
        Date now = new Date();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return dateFormat.format(now);
    }

    public static String getDateStr(String str, int day) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            // Input must be yyyy-MM-dd HH:mm; the result uses the same layout.
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Moves back by whole 24-hour periods; the 24L makes the product a long, so large day
        // counts don't overflow int. For example, day 3 subtracts 259,200,000 ms, and a negative
        // day moves forward.
        date = new Date(date.getTime() - (day * 24L * 60 * 60 * 1000L));
        return sdf.format(date);
    }

    public static String getDateStr2(String str, int day) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Mirror of getDateStr: adds day times 86,400,000 ms, so a negative day moves backward.
        date = new Date(date.getTime() + (day * 24L * 60 * 60 * 1000L));
        return sdf.format(date);
    }

    /**
     * 获得当前时间
     */
    public static long getTime() {
        // Whole seconds since the epoch, truncated; isXiuDingBaoGao compares strToTime results
        // against it.
        long timeStamp = System.currentTimeMillis() / 1000;
        return timeStamp;
    }

    /**
     * 获取某时间的 时分
     */
    public static String getHourAndMin(String time) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String date = sdf.format(c.getTime());
        // Splits on spaces. When the date part equals today's local yyyy-MM-dd, the text after the
        // first space is returned; otherwise the date part is. A string that has today's date but
        // no space throws ArrayIndexOutOfBoundsException.
        String[] arr = time.split(" ");

        //今天 按时间排列 非今天按日期
        return arr[0].equals(date) ? arr[1] : arr[0];
    }

    /**
     * 返回 多久以前
     */
    public static String getStandardDate(String timeStr) {
        // Stays empty if timeStr isn't a number, because the NumberFormatException is caught
        // below.
        String result = "";
        try {
            long current = System.currentTimeMillis() / 1000;
            //与当前时间差
            long time = current - Long.parseLong(timeStr);
            //月
            long month = time / (30 * 24 * 60 * 60);
            //天
            long day = time / (24 * 60 * 60);
            // Strips whole days, so hour and min describe only the remainder; for example 90,000 s
            // leaves 3,600 s, which is one hour.
            time = time - day * 24 * 60 * 60;
            //时
            long hour = time / 3600;
            //分钟
            long min = (time - 3600 * hour) / 60;

            // For example, 90,000 s gives day 1 and "1天前", while 3,000 s gives "50分钟前". A future
            // time gives a negative difference that falls to the minutes branch: 100 s ahead
            // yields "-1分钟前".
            if (month > 0)
                result = month + "月前";
            else if (day > 0)
                result = day + "天前";
            else if (hour > 0)
                result = hour + "小时前";
            else
                result = min + "分钟前";

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    public static String homeDate(String timeStr) {
        String result = "";
        try {
            long current = System.currentTimeMillis() / 1000;
            //与当前时间差
            long time = current - Long.parseLong(timeStr);
            //月
            long month = time / (30 * 24 * 60 * 60);
            //天
            long day = time / (24 * 60 * 60);
            time = time - day * 24 * 60 * 60;
            //时
            long hour = time / 3600;
            //分钟
            long min = (time - 3600 * hour) / 60;

            // The month count is ignored here, so any age of three days or more, even several
            // months, reads "3天前"; under a day the label uses hours, then minutes.
            if (day == 1) {
                result = "1天前";
            } else if (day == 2) {
                result = "2天前";
            } else if (day > 2) {
                result = "3天前";
            } else if (hour > 0) {
                result = hour + "小时前";
            } else {
                result = min + "分钟前";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getZhiBoDate(String timeStr) {
        String result = "";

        // The clock time is formatted before the try, so text that is non-numeric or beyond int
        // range throws NumberFormatException out of this method instead of returning an empty
        // string.
        String date = new SimpleDateFormat("HH:mm").format(new Date(Integer.parseInt(timeStr) * 1000L));

        try {
            long current = System.currentTimeMillis() / 1000;
            //与当前时间差
            long time = current - Long.parseLong(timeStr);
            //月
            long month = time / (30 * 24 * 60 * 60);
            //天
            long day = time / (24 * 60 * 60);
            time = time - day * 24 * 60 * 60;
            //时
            long hour = time / 3600;
            //分钟
            long min = (time - 3600 * hour) / 60;

            // An age of a day or more shows only the HH:mm clock time with no date; within the day
            // the label uses hours or minutes.
            if (month > 0 || day > 0) {
                result = date;
            } else if (hour > 0)
                result = hour + "小时前";
            else
                result = min + "分钟前";

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Type 1 gives labels prefixed with today or yesterday; any other type shows only the clock
     * time for today and month-day with time for yesterday. Both types show month-day and time for
     * other days of the current year, and year, month, day and time otherwise.
     */
    public static String MessageTime(int type, String timeStr) {

        //当前时间   ----------------------------
        String nowTime = "";
        //这一天的时间----------------------------
        String theData = "";
        //这一天时分----------------------------
        String theDataHH = "";
        //这一天yy:MM:dd----------------------------
        String theDataYm = "";

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat sdfHH = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdfYmd = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            //获取当前日期
            nowTime = sdfYmd.format(new Date());
            // A non-numeric or out-of-int-range string throws NumberFormatException, which the
            // ParseException handler does not catch.
            long current = Integer.parseInt(timeStr);
            theData = sdf.format(new Date(current * 1000L));
            theDataHH = sdfHH.format(new Date(current * 1000L));
            theDataYm = sdfYmd.format(new Date(current * 1000L));

            //将当前时间转为 Calendar
            Calendar calendar = Calendar.getInstance();
            // Both instants go through the same minute pattern before comparing. Subtracting 1900
            // from both years leaves every comparison unchanged. The day is the day of the year, so
            // the same date of another month is not today and the 1st follows the last of a month.
            calendar.setTime(sdfYmd.parse(nowTime));
            int nowYear = calendar.get(Calendar.YEAR) - 1900;
            int nowMday = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTime(sdfYmd.parse(theDataYm));
            int theYear = calendar.get(Calendar.YEAR) - 1900;
            int theMday = calendar.get(Calendar.DAY_OF_YEAR);

            if (type == 1) {
                // Example: if now is day 100 and the message is day 99 of the same year, this test
                // fails and the yesterday branch matches. A message from the last day of the
                // previous year, seen on the first of January, has different years and falls to
                // the full date.
                if (nowYear == theYear && nowMday != theMday && nowMday != theMday + 1) {
                    return theData;
                } else if (nowYear == theYear && nowMday == theMday) {
                    return "今天" + theDataHH;
                } else if (nowYear == theYear && nowMday == theMday + 1) {
                    return "昨天 " + theDataHH;
                } else
                    return theDataYm;

            } else {
                // A later day of the same year, such as one after now, also lands here and shows
                // month-day with time.
                if (nowYear == theYear && nowMday != theMday && nowMday != theMday + 1) {
                    return theData;
                } else if (nowYear == theYear && nowMday == theMday) {
                    return theDataHH;
                } else if (nowYear == theYear && nowMday == theMday + 1) {
                    return theData;
                } else
                    return theDataYm;
            }
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * String endTime  传递过来的时间(秒)
     * 判断当前时间是否不晚于endTime
     * true   是
     * false  不是
     */
    public static boolean compareNowTime(String endTime) {

        // Empty input counts as not in time.
        if (TextUtils.isEmpty(endTime)) {
            return false;
        }

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Formatting and reparsing drops the seconds, and getNowTime is also minute-precision,
            // so the end minute itself still counts. For example, an end at 10:05:40 and a now of
            // 10:05:59 both become 10:05, their difference is 0, and the result is true.
            // Non-numeric text throws NumberFormatException, which is not caught here.
            long current = Integer.parseInt(endTime);
            @SuppressLint("SimpleDateFormat") String endTimeText = sdf.format(new Date(current * 1000L));
            Date date = sdf.parse(endTimeText);
            return sdf.parse(getNowTime()).getTime() - date.getTime() <= 0;

        } catch (ParseException e) {
            //容错处理
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取某时间的  时间
     */
    public static String getNeiCanDate(String time) {

        if (TextUtils.isEmpty(time)) {
            return "";
        }

        String result = "";
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        // Long.valueOf runs before the try, so non-numeric text throws instead of returning an
        // empty string.
        @SuppressWarnings("ConstantConditions") long dTime = Long.valueOf(time);
        String date = format.format(new Date(dTime * 1000));

        try {
            long current = System.currentTimeMillis() / 1000;
            //与当前时间差
            long elapsed = current - Long.parseLong(time);
            //月
            long month = elapsed / (30 * 24 * 60 * 60);
            //天
            long day = elapsed / (24 * 60 * 60);
            elapsed = elapsed - day * 24 * 60 * 60;
            //时
            long hour = elapsed / 3600;
            //分钟
            long min = (elapsed - 3600 * hour) / 60;

            // An age of a day or more shows the slash-separated date; under a day the label uses
            // hours, then minutes.
            if (month > 0 || day > 0) {
                result = date;
            } else if (hour > 0)
                result = hour + "小时前";
            else
                result = min + "分钟前";

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取某时间的  时间
     */
    public static String getJinGuDate(String time) {

        if (TextUtils.isEmpty(time)) {
            return "";
        }

        String result = "";
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        // Here the input is milliseconds, not seconds: the Date is built without multiplying, and
        // the elapsed time below divides it by 1000.
        @SuppressWarnings("ConstantConditions") long dTime = Long.valueOf(time);
        String date = format.format(new Date(dTime));
        // Drops only a leading zero of the month, so "03月07日" becomes "3月07日" while the day keeps
        // its zero.
        String firstChar = date.substring(0, 1);
        if (firstChar.equals("0")) {
            date = date.substring(1);
        }
        try {
            long current = System.currentTimeMillis() / 1000;
            //与当前时间差
            long elapsed = current - Long.parseLong(time) / 1000;
            //月
            long month = elapsed / (30 * 24 * 60 * 60);
            //天
            long day = elapsed / (24 * 60 * 60);
            elapsed = elapsed - day * 24 * 60 * 60;
            //时
            long hour = elapsed / 3600;
            //分钟
            long min = (elapsed - 3600 * hour) / 60;

            // Both remaining branches give "今天", so any age under a day, and any future time,
            // reads 今天.
            if (month > 0 || day > 0) {
                result = date;
            } else if (hour > 0)
                result = "今天";
            else
                result = "今天";

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 是否在30分钟以内
     */
    public static boolean isXiuDingBaoGao(String timeStr) {

        // timeStr must be yyyy-MM-dd HH:mm, as strToTime expects; if parsing fails, strToTime
        // returns 0, the age is huge and the result is false.
        long showTime = strToTime(timeStr);
        long nowTime = getTime();

        // True when no more than 1,800 seconds have passed, for example 29 minutes; 31 minutes
        // gives false. A future time gives a negative age and therefore true.
        if ((nowTime - showTime) > 30 * 60) {
            return false;
        } else {
            return true;
        }
    }

    //////////////////////////////一周的7天////////////////////////////////////////////////

    private static String mYear;
    /**
     * Shared static state, overwritten by every call to getDateString, getTodayDate and
     * getSevendate.
     */
    private static String mMonth;
    /**
     * Day-of-month text without a leading zero; getTodayDate pads it when it builds its result.
     */
    private static String mDay;
    private static String mWay;

    /**
     * 获取当前日期函数
     */
    public static String getDateString() {
        final Calendar c = Calendar.getInstance();
        // Fields are read in GMT+8, so near midnight the date can differ from the device's local
        // date.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        mYear = String.valueOf(c.get(Calendar.YEAR));
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));

        // Caps the day at the month length that getMaxDayOfMonth computes for the current year and
        // month.
        if (Integer.parseInt(mDay) > getMaxDayOfMonth(
                Integer.parseInt(mYear), Integer.parseInt(mMonth))) {
            mDay = String.valueOf(getMaxDayOfMonth(Integer
                    .parseInt(mYear), Integer.parseInt(mMonth)));
        }

        // Month and day carry no leading zeros, e.g. 3月7日.
        StringBuilder
                date = new StringBuilder()
                .append(mMonth).append("月").append(mDay)
                .append("日");
        return date.toString();
    }

    /**
     * 获取当前日期函数
     */
    public static String getTodayDate() {
        final Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码

        if (Integer.parseInt(mDay) > getMaxDayOfMonth(
                Integer.parseInt(mYear), Integer.parseInt(mMonth))) {
            mDay = String.valueOf(getMaxDayOfMonth(Integer
                    .parseInt(mYear), Integer.parseInt(mMonth)));
        }

        // Pads month and day to two digits so the text matches the yyyy-MM-dd entries of get7date,
        // which get7week compares with equals.
        StringBuilder date = new StringBuilder()
                .append(mYear).append("-")
                .append((mMonth.length() == 1) ? "0" + mMonth : mMonth).append("-")
                .append((mDay.length() == 1) ? "0" + mDay : mDay);
        return date.toString();
    }

    /**
     * 获取参数dateString所指定的日期是星期几函数
     */
    public static String getWeek(String dateString) {
        // If parsing fails, c keeps the current time and today's weekday is returned.
        String week = "";
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK holds one value, so exactly one of the seven tests appends a weekday; the
        // date text is parsed in the device's default time zone.
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            week += "周日";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            week += "周一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            week += "周二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            week += "周三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            week += "周四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            week += "周五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            week += "周六";
        }
        return week;
    }

    /**
     * 获取一周七天日期的List列表
     */
    public static List<String> getSevendate() {
        // Each entry is the day after the one before, starting today; the Calendar rolls into the
        // next month or year as needed, e.g. 12月31日 then 1月1日.
        List<String> list = new ArrayList<String>();
        final Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        for (int i = 0; i < 7; i++) {
            mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
            mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
            mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码

            if (Integer.parseInt(mDay) > getMaxDayOfMonth(
                    Integer.parseInt(mYear), Integer.parseInt(mMonth))) {
                mDay = String.valueOf(getMaxDayOfMonth(Integer
                        .parseInt(mYear), Integer.parseInt(mMonth)));
            }
            // Each label is month and day without leading zeros, read in GMT+8.
            list.add(mMonth + "月" + mDay + "日");
            // Advancing after the label puts today first, and the seven labels cover consecutive
            // days.
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /**
     * 获取一周七天对应星期的List列表
     */
    public static List<String> get7week() {
        // The entry equal to today's getTodayDate becomes "今天"; the others become weekday names.
        List<String> list = new ArrayList<String>();
        List<String> dates = get7date();
        for (String s : dates) {
            // The first entry is today in the same GMT+8 form, so it becomes 今天 unless the date
            // changes during the loop; getTodayDate is called again for every entry.
            if (s.equals(getTodayDate())) {
                list.add("今天");
            } else {
                list.add(getWeek(s));
            }
        }
        return list;
    }

    /**
     * 获取一周七天日期的List列表
     */
    public static List<String> get7date() {
        // The Calendar rolls into the next month or year as needed, e.g. 31 then 1. The dates are
        // formatted in GMT+8, as getTodayDate gives today.
        List<String> list = new ArrayList<String>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(c.getTimeZone());
        // Today first, then six later days, seven entries in all.
        list.add(format.format(c.getTime()));
        for (int i = 0; i < 6; i++) {
            c.add(Calendar.DATE, +1);
            list.add(format.format(c.getTime()));
        }
        return list;
    }

    /**
     * 获取相应日期所对应的最大日期 根据参数year月份 取得最大的日期号码
     */
    public static int getMaxDayOfMonth(int year, int month) {// 最大号
        Calendar time = Calendar.getInstance();
        // clear() resets every field, so getActualMaximum measures only the given year and the
        // 1-based month: month 2 gives 29 in a leap year and 28 otherwise.
        time.clear();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1);// 注意,Calendar对象默认一月为0
        return time.getActualMaximum(Calendar.DAY_OF_MONTH);// 本月份的日期数
    }


    public static String timeToday(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("dd");
        @SuppressWarnings("ConstantConditions") long times = Long.valueOf(time);
        return format.format(new Date(times * 1000));
    }

}
