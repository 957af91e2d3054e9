/*
 * Stand-in for JPush/JCore internals (core settings): keeps the device values it is given; the
 * values nobody sets stay empty, and statistics reporting stays off.
 */
package cn.jiguang.c.a;

public final class a_2 {
    private static String eth;
    private static String imsi;
    private static String mac;
    private static String uuid;
    private static String uid;
    private static long lastReportTime;
    private static boolean reportEnabled;

    public static void k(String value) {
        eth = value;
    }

    public static void l(String value) {
        imsi = value;
    }

    public static void m(String value) {
        mac = value;
    }

    public static String c() {
        return uuid;
    }

    public static String h() {
        return uid;
    }

    public static long b() {
        return lastReportTime;
    }

    public static boolean t() {
        return reportEnabled;
    }
}
