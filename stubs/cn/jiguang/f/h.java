/*
 * Stand-in for JPush/JCore internals (string check): true for a null or blank string.
 */
package cn.jiguang.f;

public final class h {
    public static boolean a(String value) {
        return value == null || value.trim().length() == 0;
    }
}
