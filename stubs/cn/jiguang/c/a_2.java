/*
 * Stand-in for JPush/JCore internals (core state): the application context the core keeps; unset
 * until something sets it.
 */
package cn.jiguang.c;

import android.content.Context;

public final class a_2 {
    public static Context n;
}
