/*
 * Stand-in for JPush/JCore internals (log facade): writes the tag and message it is given to
 * android.util.Log, one level per method.
 */
package cn.jiguang.d;

import android.util.Log;

public final class d_2 {
    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void g(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void h(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.e(tag, msg);
    }
}
