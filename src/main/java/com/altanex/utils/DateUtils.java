/*
 * Parses server date text in either of two fixed forms, reformats it, and does day arithmetic and
 * whole-day or whole-second differences on Date values. parseDate feeds both formatDate and
 * getDaysUntillNow. Each formatter is created per call, so none is shared between threads.
 */
package com.altanex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the server writes them: "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" for plain days.
 */
public class DateUtils {

    /**
     * 86,400,000 ms; the 24L makes the product a long.
     */
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    /**
     * Order matters: SimpleDateFormat.parse reads from the start and ignores trailing text, so
     * trying the date-only form first would accept "2024-03-05 10:00:00" and drop the time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    public static String formatDateFromLong(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Returns null for text in neither server form.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern).parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /**
     * Text that cannot be parsed is returned as it is.
     */
    public static String formatDate(String text, String pattern) {
        Date date = parseDate(text);
        return date == null ? text : formatDateFromLong(date, pattern);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries over months and years, e.g. 2024-01-30 plus 3 days gives 2024-02-02;
        // negative days go back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Midnight at the start of today in the default time zone.
     */
    public static Date getZeroHourDateOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Whole days from start to end, negative when end is earlier.
     */
    public static long getDistanceDaysOfTwoDate(Date start, Date end) {
        // Integer division truncates toward zero, e.g. 36 hours gives 1 and minus 36 hours gives
        // -1.
        return (end.getTime() - start.getTime()) / MILLIS_PER_DAY;
    }

    /**
     * Whole seconds from start to end, e.g. 10:00:00 to 10:01:30 gives 90.
     */
    public static long getDistanceSecondsOfTwoDate(Date start, Date end) {
        return (end.getTime() - start.getTime()) / 1000;
    }

    /**
     * Whole days from the given date until now.
     */
    public static long getDaysUntillNow(String text) {
        return getDistanceDaysOfTwoDate(parseDate(text), new Date());
    }
}
