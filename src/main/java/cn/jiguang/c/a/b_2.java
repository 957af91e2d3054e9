/*
 * Stores and reads boolean, int, long and String values in one SharedPreferences file held in a
 * static field. Every public method first passes the context to a(Context), which logs and refuses
 * a null one. It then calls b(Context) to get or refresh the shared instance before touching it.
 * Writers save with apply, so a later read in this process sees the change at once while the disk
 * write runs in the background. Readers hand back the caller's default when the context is null or
 * the key is absent.
 */
package cn.jiguang.c.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class b_2 {

    /**
     * Cached preferences instance shared by every method; it stays null until the first call with
     * a non-null context.
     */
    private static SharedPreferences a;
    
    public static void a(Context context, String key, boolean value) {
        if (a(context)) {
            b(context);
            SharedPreferences.Editor edit = a.edit();
            edit.putBoolean(key, value);
            edit.apply();
            
            return;
        }
        // A null context leaves storage untouched; only a log line is written, and the same holds
        // for the other three writers.
        cn.jiguang.d.d_2.g(z[2], z[1]);
    }

    public static void a(Context context, String key, int value) {
        if (a(context)) {
            b(context);
            SharedPreferences.Editor edit = a.edit();
            edit.putInt(key, value);
            edit.apply();
            
            return;
        }
        cn.jiguang.d.d_2.g(z[2], z[1]);
    }

    public static void a(Context context, String key, long value) {
        if (a(context)) {
            b(context);
            SharedPreferences.Editor edit = a.edit();
            edit.putLong(key, value);
            edit.apply();
            
            return;
        }
        cn.jiguang.d.d_2.g(z[2], z[1]);
    }

    public static void a(Context context, String key, String value) {
        if (a(context)) {
            b(context);
            SharedPreferences.Editor edit = a.edit();
            edit.putString(key, value);
            edit.apply();
            
            return;
        }
        cn.jiguang.d.d_2.g(z[2], z[1]);
    }

    /**
     * A null context returns defaultValue unchanged, so b(null, key, true) gives true without
     * opening any preferences; the int, long and String readers behave the same way.
     */
    public static boolean b(Context context, String key, boolean defaultValue) {
        if (a(context)) {
            b(context);
            return a.getBoolean(key, defaultValue);
        }
        cn.jiguang.d.d_2.g(z[2], z[1]);
        return defaultValue;
    }

    public static int b(Context context, String key, int defaultValue) {
        if (a(context)) {
            b(context);
            return a.getInt(key, defaultValue);
        }
        cn.jiguang.d.d_2.g(z[2], z[1]);
        return defaultValue;
    }

    public static long b(Context context, String key, long defaultValue) {
        if (a(context)) {
            b(context);
            return a.getLong(key, defaultValue);
        }
        cn.jiguang.d.d_2.g(z[2], z[1]);
        return defaultValue;
    }

    public static String b(Context context, String key, String defaultValue) {
        if (a(context)) {
            b(context);
            return a.getString(key, defaultValue);
        }
        cn.jiguang.d.d_2.g(z[2], z[1]);
        return defaultValue;
    }

    /**
     * Guards every public method: true for any non-null context, otherwise logs and returns false.
     */
    private static boolean a(Context context) {
        if (context != null) {
            return true;
        }
        cn.jiguang.d.d_2.h(z[2], z[3]);
        return false;
    }

    /**
     * Loads the preferences on first use, and again on every call while cn.jiguang.c.a_2.n is
     * null; otherwise the cached instance is kept, so a context passed later is not used. Mode 4
     * is Context.MODE_MULTI_PROCESS.
     */
    private static void b(Context context) {
        if (a == null) {
            a = context.getSharedPreferences(z[0], 4);
        } else if (cn.jiguang.c.a_2.n == null) {
            a = context.getSharedPreferences(z[0], 4);
        }
    }

    private static final String[] z;
    static
    {
        // Decodes the XOR-obfuscated string table.
        String[] encoded = { "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++)
            {
                int keyIndex = pos % 5;
                // Each char is XORed with one of five key values picked by its position modulo 5,
                // so position 7 uses the third value, 109.
                chars[pos] = (char) (chars[pos] ^ (keyIndex == 0 ? 37 : keyIndex == 1 ? 125 : keyIndex == 2 ? 109 : keyIndex == 3 ? 98 : 75));
            }
            // Interning lets equal entries share one String instance.
            decoded[index] = new String(chars).intern();
        }
        z = decoded;
    }
}
