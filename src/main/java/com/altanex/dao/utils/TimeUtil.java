/*
 * Formats a millisecond time as text using a pattern the caller supplies.
 */
package com.altanex.dao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Formats a time given in milliseconds (毫秒) with the pattern.
     */
    public static String timeHao2Date(Long millis, String pattern) {
        // A new formatter on each call, in the default time zone, so no instance is shared between
        // threads.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
