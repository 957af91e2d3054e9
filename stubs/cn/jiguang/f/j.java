/*
 * Stand-in for JPush/JCore internals (package lookup): the package name of the context it is given.
 */
package cn.jiguang.f;

import android.content.Context;

public final class j {
    public static String a(Context context) {
        return context.getPackageName();
    }
}
