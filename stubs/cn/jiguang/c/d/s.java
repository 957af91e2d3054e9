/*
 * Stand-in for JPush/JCore internals (app version lookup): the version name and code of the
 * package of the context it is given.
 */
package cn.jiguang.c.d;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class s {
    public static String a(Context context) {
        PackageInfo info = info(context);
        return info == null ? null : info.versionName;
    }

    public static String b(Context context) {
        PackageInfo info = info(context);
        return info == null ? null : String.valueOf(info.versionCode);
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
