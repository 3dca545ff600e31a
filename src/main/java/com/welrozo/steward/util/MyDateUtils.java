/*
 * Parses and formats dates with SimpleDateFormat in the default locale, using two shared patterns,
 * and computes an age in whole years. The string forms are built on the two getTime methods.
 */
package com.welrozo.steward.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class MyDateUtils {

    public static final String FMT_DATE = "yyyy-MM-dd";
    public static final String FMT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static Date getTime(String date, String pattern) throws ParseException {
        // SimpleDateFormat is not thread-safe, so each call creates its own instance. Input that
        // does not match the pattern throws ParseException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
    }

    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date stringDate(String date, String pattern) {
        try {
            return getTime(date, pattern);
        } catch (ParseException e) {
            // An unparseable string falls back to the current time, not null.
            return new Date();
        }
    }

    /**
     * 毫秒时间戳 -> yyyy-MM-dd HH:mm
     */
    public static String formatDataTime(long millis) {
        return getTime(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(Date date) {
        return getTime(date, FMT_DATE);
    }

    public static String formatDate(long millis) {
        return formatDate(new Date(millis));
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getDate() {
        return formatDate(new Date());
    }

    /**
     * 现在 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTime() {
        return getTime(new Date(), FMT_DATE_TIME);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式的时间转为 outPattern
     */
    public static String formatDateCustom(String date, String outPattern) {
        try {
            // Parses with FMT_DATE_TIME and reformats with outPattern, so input without the time
            // part fails to parse.
            return getTime(getTime(date, FMT_DATE_TIME), outPattern);
        } catch (ParseException e) {
            // On failure the input is returned unchanged.
            return date;
        }
    }

    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // Starts from the difference in calendar years.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // If this year's day number has not yet reached the birthday's, one year is taken off: a
        // birth year 30 years back and a birth day 200 against today's day 150 gives 29.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }
}
