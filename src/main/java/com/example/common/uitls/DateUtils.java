/*
 * Builds date text from java.util.Calendar and SimpleDateFormat in the device's default time zone
 * and locale. Each period method takes the current moment, moves it to the first or last day of
 * the period, then to the start or end of that day, and formats it. The instance methods parse and
 * format with a pattern the caller supplies, and give null for null or unparseable input.
 */
package com.example.common.uitls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The static methods give the bounds of the current day, month, quarter and year for
 * the statistics filters, as "yyyy-MM-dd HH:mm" text (start at 00:00 of the first day, end at 23:59
 * of the last day); the instance methods format and parse with a caller-given pattern.
 */
public class DateUtils {

    /**
     * Minute precision, so an end bound set to 23:59:59.999 prints as 23:59.
     */
    private static final String PERIOD_PATTERN = "yyyy-MM-dd HH:mm";

    private static DateUtils instance;

    public static synchronized DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    /**
     * Today at 00:00 in the given pattern.
     */
    public static String getTodayZero(String pattern) {
        // Unlike the period methods, the pattern is the caller's; for example "yyyy-MM-dd" gives
        // just the date.
        Calendar calendar = Calendar.getInstance();
        startOfDay(calendar);
        return format(calendar.getTime(), pattern);
    }

    public static String getCurrentDayStartTime() {
        Calendar calendar = Calendar.getInstance();
        startOfDay(calendar);
        return format(calendar.getTime(), PERIOD_PATTERN);
    }

    public static String getCurrentDayEndTime() {
        Calendar calendar = Calendar.getInstance();
        endOfDay(calendar);
        return format(calendar.getTime(), PERIOD_PATTERN);
    }

    public static String getCurrentMonthStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startOfDay(calendar);
        return format(calendar.getTime(), PERIOD_PATTERN);
    }

    public static String getCurrentMonthEndTime() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the length of the current month; in February 2024 the end is
        // "2024-02-29 23:59".
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endOfDay(calendar);
        return format(calendar.getTime(), PERIOD_PATTERN);
    }

    /**
     * Quarters start in January, April, July and October.
     */
    public static String getCurrentQuarterStartTime() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        // Day 1 is set before the month so a late current day cannot roll over; on May 31, setting
        // April first would give April 31, which rolls over to May 1.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months count from 0; May is 4, and 4 - 4 % 3 = 3 gives April.
        calendar.set(Calendar.MONTH, month - month % 3);
        startOfDay(calendar);
        return format(calendar.getTime(), PERIOD_PATTERN);
    }

    public static String getCurrentQuarterEndTime() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Example: in November (10), 10 - 10 % 3 + 2 = 11 gives December, ending at "-12-31
        // 23:59"; day 1 set above keeps August 31 from becoming September 31.
        calendar.set(Calendar.MONTH, month - month % 3 + 2);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endOfDay(calendar);
        return format(calendar.getTime(), PERIOD_PATTERN);
    }

    public static String getCurrentYearStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        startOfDay(calendar);
        return format(calendar.getTime(), PERIOD_PATTERN);
    }

    public static String getCurrentYearEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        // Every day number fits December, so setting the month before the day cannot roll over.
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        endOfDay(calendar);
        return format(calendar.getTime(), PERIOD_PATTERN);
    }

    /**
     * Now, in the given pattern.
     */
    public String getCurrentDateString(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * The day before the given date, in the same pattern; for example "2024-03-01 00:00" gives
     * "2024-02-29 00:00". Text that does not match the pattern gives null.
     */
    public String getBeforeDay(String date, String pattern) {
        Date parsed = string2Date(date, pattern);
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // add carries across month and year ends, unlike set.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTime(), pattern);
    }

    /**
     * Yesterday as "yyyy-MM-dd", the form the saved signature images carry as their time.
     */
    public String getCurrentBeforeDay_() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * Parses the leading text that matches the pattern, so "2024-03-01 14:35" read with
     * "yyyy-MM-dd HH" gives 14:00 of that day. Text that does not match gives null.
     */
    public Date string2Date(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // A new formatter is made for each call because SimpleDateFormat keeps parse state and
            // is not thread-safe; it is lenient, so "2024-02-30" parses as March 1.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public String date2String(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return format(date, pattern);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static void endOfDay(Calendar calendar) {
        // Milliseconds go to 999 so the bound is the last instant of the day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }
}
