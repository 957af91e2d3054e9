/*
 * Reformats date text from one pattern to another, passing null and unparseable text through
 * unchanged.
 */
package com.altanex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeUtils {

    /**
     * Rewrites a date from one pattern to another, e.g. "2024-03-05" from "yyyy-MM-dd" to
     * "MM月dd日" gives "03月05日". Text that does not fit fromPattern is returned as it is.
     */
    public static String formateDate(String text, String fromPattern, String toPattern) {
        if (text == null) {
            return null;
        }
        try {
            // Parsing is lenient by default, so an out-of-range field rolls over, e.g. month 13 of
            // 2024 becomes January 2025.
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(text));
        } catch (ParseException e) {
            return text;
        }
    }
}
