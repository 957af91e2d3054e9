/*
 * Stand-in for JPush/JCore internals (registry of the SDKs sharing the core): no other SDK is
 * registered here, so a lookup answers an empty list and a version lookup answers the default it
 * is given.
 */
package cn.jiguang.c.d;

import android.content.Context;

import java.util.ArrayList;

public final class b_2 {
    private static b_2 instance;

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public static String d(String sdkType, String defaultValue) {
        return defaultValue;
    }

    public ArrayList<Object> a(Context context, String sdkType, int command, String key, int count) {
        return new ArrayList<Object>();
    }
}
