/*
 * Formats the current time as text using patterns decoded at class load. The static initializer
 * fills the two-entry table z and the public string a, running once before either method can be
 * called. a() formats with z[1] and b() with z[0]. Neither method keeps any state between calls.
 */
package cn.jiguang.c.f;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class a_2 {
    /**
     * Filled by the static initializer and assigned only after both of its entries are stored.
     * z[0] is the pattern b() uses and z[1] the one a() uses.
     */
    private static final String[] z;
    /**
     * Set once, at the very end of the static initializer, from the last string it decodes.
     */
    public static String a;

    // Decodes the obfuscated string table.
    static {
        // Works as a small state machine. Because id starts at -1, the first finished string goes
        // to result[0], and then id becomes 0 and index 1. The second string goes to result[1],
        // after which z is published and one more string is decoded into a before the labelled
        // break ends all loops. Each character is XORed with a key picked by its position modulo
        // 5, so position 7 uses 7 % 5 = 2 and key 24.
        String[] result = new String[2];

        String content = "";
        int id = -1;
        int index = 0;

        outer:
        while (true) {
            char[] charArray = content.toCharArray();
            int length = charArray.length;

            int i = 0;
            boolean needesDecode = length <= 1;

            while (true) {
                if (needesDecode) {
                    int next = i;
                    while (true) {
                        int key;
                        char ch = charArray[i];

                        switch (next % 5) {
                            case 0:
                                key = 55;
                                break;
                            case 1:
                                key = 80;
                                break;
                            case 2:
                                key = 24;
                                break;
                            case 3:
                                key = 17;
                                break;
                            default:
                                key = 15;
                                break;
                        }

                        charArray[i] = (char) (ch ^ key);
                        next++;
                        if (length != 0) {
                            break;
                        }

                        i = length;
                    }
                    i = next;
                    needesDecode = false;
                    continue;
                }

                if (length <= i) {
                    String value = new String(charArray).intern();

                    if (id != 0) {
                        result[index] = value;
                        content = "";
                        id = 0;
                        index = 1;
                        break;
                    }

                    result[index] = value;
                    z = result;

                    char[] stampChars = "".toCharArray();
                    int stampLength = stampChars.length;

                    int pos = 0;
                    boolean stampNeedsDecode = stampLength <= 1;
                    while (true) {
                        if (stampNeedsDecode) {
                            int stampNext = pos;
                            while (true) {
                                int key;
                                char ch = stampChars[pos];

                                switch (stampNext % 5) {
                                    case 0:
                                        key = 55;
                                        break;
                                    case 1:
                                        key = 80;
                                        break;
                                    case 2:
                                        key = 24;
                                        break;
                                    case 3:
                                        key = 17;
                                        break;
                                    default:
                                        key = 15;
                                        break;
                                }

                                stampChars[pos] = (char) (ch ^ key);
                                stampNext++;
                                if (stampLength != 0) {
                                    break;
                                }

                                pos = stampLength;
                            }
                            pos = stampNext;
                            stampNeedsDecode = false;
                            continue;
                        }

                        if (stampLength <= pos) {
                            a = new String(stampChars).intern();
                            break outer;
                        }

                        stampNeedsDecode = true;
                    }
                }

                needesDecode = true;
            }
        }
    }

    /**
     * Builds a new SimpleDateFormat on every call, so no formatter instance is shared between
     * callers. Returns the current time in pattern z[1].
     */
    public static String a() {
        SimpleDateFormat format = new SimpleDateFormat(z[1]);
        return format.format(new Date());
    }

    /**
     * Same as a(), but uses pattern z[0].
     */
    public static String b() {
        SimpleDateFormat format = new SimpleDateFormat(z[0]);
        return format.format(new Date());
    }
}
