/*
 * Turns a past time, given as a date string or as a timestamp in seconds or milliseconds, into a
 * short Chinese relative label: just now, minutes ago, hours ago, yesterday or days ago.
 */
package com.altanex.all.utils;

import android.text.TextUtils;

import com.altanex.utils.DateUtils;

import java.util.Date;

public class RelativeTimeUtils {
    private static final int MILLIS_PER_SECOND = 1000;
    private static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    private static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    private static final int MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    /**
     * A null or empty string gives an empty label. Otherwise the string is parsed by
     * DateUtils.parseDate and passed on in milliseconds.
     */
    public static String toRelativeTime(String timeStr){
        if (TextUtils.isEmpty(timeStr)) {
            return "";
        }
        Date date = DateUtils.parseDate(timeStr);
        return toRelativeTime(date.getTime());
    }
    /**
     * 传入时间戳,可以是秒或毫秒,返回样式为: XX分钟前、XX小时前、昨天、XX天前
     **/
    public static String toRelativeTime(long t) {
        // Values under 10^12 are treated as seconds, e.g. 1,600,000,000 becomes 1,600,000,000,000
        // ms.
        if (t < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            t *= 1000;
        }

        long now = System.currentTimeMillis();
        long span = now - t;

        //只接收以前的时间
        if (t > now || t <= 0) {
            // Zero, negative and future times, checked after the scaling above, give the
            // unknown-time label.
            return "未知时间";
        }

        if (span < MILLIS_PER_MINUTE) {
            return "刚刚";
        } else if (span < 2 * MILLIS_PER_MINUTE) {
            return "1分钟前";
        } else if (span < 50 * MILLIS_PER_MINUTE) {
            // Whole minutes by integer division for spans of 2 to 49 minutes, e.g. 7.5 minutes
            // gives 7.
            return span / MILLIS_PER_MINUTE + "分钟前";
        } else if (span < 90 * MILLIS_PER_MINUTE) {
            return "1小时前";
        } else if (span < 24 * MILLIS_PER_HOUR) {
            // Whole hours for spans from 90 minutes to under 24 hours, truncated, e.g. 3.5 hours
            // gives 3.
            return span / MILLIS_PER_HOUR + "小时前";
        } else if (span < 48 * MILLIS_PER_HOUR) {
            return "昨天";
        } else {
            // From 48 hours up, whole days, e.g. 50 hours gives 2.
            return span / MILLIS_PER_DAY + "天前";
        }

    }

}
