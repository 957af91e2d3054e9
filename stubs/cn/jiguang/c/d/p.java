/*
 * Stand-in for JPush/JCore internals (statistics report upload): nothing is sent; the last report
 * it is given is kept.
 */
package cn.jiguang.c.d;

import android.content.Context;

import org.json.JSONObject;

public final class p {
    private static JSONObject lastReport;

    public static void a(Context context, JSONObject report) {
        lastReport = report;
    }
}
