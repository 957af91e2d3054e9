/*
 * Stand-in for JPush/JCore internals (log facade used by the support files): writes the tag and
 * message it is given to android.util.Log.
 */
package cn.jiguang.d;

import android.util.Log;

public final class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
