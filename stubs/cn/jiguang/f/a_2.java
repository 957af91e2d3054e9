/*
 * Stand-in for JPush/JCore internals (device identity): there is no telephony or network hardware
 * here, so the identifiers are absent (null) or the default the caller gives; a is the device
 * model and c() today's date, which keys the daily statistics rows.
 */
package cn.jiguang.f;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class a_2 {
    public static String a = Build.MODEL;

    public static String a(Context context, String defaultValue) {
        return defaultValue;
    }

    public static String c(Context context, String defaultValue) {
        return defaultValue;
    }

    public static String e(Context context, String defaultValue) {
        return defaultValue;
    }

    public static String g(Context context) {
        return null;
    }

    public static String h(Context context) {
        return null;
    }

    public static String c() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
