/*
 * Keeps daily per-tag request statistics in the store returned by cn.jiguang.c.a.c_2.a(context)
 * and later reports them. a(Context, int, long, int) records one result. It builds a row key,
 * sorts the latency into one of three buckets, and either adds to the existing row or inserts a
 * new one. a(Context) first runs b, which builds a JSON report from two totals and two cursors and
 * hands it to p.a, and then runs c for store maintenance. Every method that touches the store is
 * synchronized on the class, so recording and reporting never overlap.
 */
package cn.jiguang.c.f;

import android.content.Context;
import android.database.Cursor;

import cn.jiguang.c.d.p;
import cn.jiguang.f.h;
import cn.jiguang.f.j;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {
    private static final String[] z;

    // Decodes the obfuscated string table.
    static {
        // Uses the same position-keyed XOR scheme with keys 25, 92, 83, 47 and 127. id walks from
        // -1 through 27, so twenty-nine strings fill result[0] to result[28] in order, and z is
        // assigned only with the last one.
        String[] result = new String[29];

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
                                key = 25;
                                break;

                            case 1:
                                key = 92;
                                break;

                            case 2:
                                key = 83;
                                break;

                            case 3:
                                key = 47;
                                break;

                            default:
                                key = 127;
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

                    switch (id) {
                        case 0:
                            result[index] = value;
                            content = "";
                            id = 1;
                            index = 2;
                            break;

                        case 1:
                            result[index] = value;
                            content = "";
                            id = 2;
                            index = 3;
                            break;

                        case 2:
                            result[index] = value;
                            content = "";
                            id = 3;
                            index = 4;
                            break;

                        case 3:
                            result[index] = value;
                            content = "";
                            id = 4;
                            index = 5;
                            break;

                        case 4:
                            result[index] = value;
                            content = "";
                            id = 5;
                            index = 6;
                            break;

                        case 5:
                            result[index] = value;
                            content = "";
                            id = 6;
                            index = 7;
                            break;

                        case 6:
                            result[index] = value;
                            content = "";
                            id = 7;
                            index = 8;
                            break;

                        case 7:
                            result[index] = value;
                            content = "";
                            id = 8;
                            index = 9;
                            break;

                        case 8:
                            result[index] = value;
                            content = "";
                            id = 9;
                            index = 10;
                            break;

                        case 9:
                            result[index] = value;
                            content = "";
                            id = 10;
                            index = 11;
                            break;

                        case 10:
                            result[index] = value;
                            content = "";
                            id = 11;
                            index = 12;
                            break;

                        case 11:
                            result[index] = value;
                            content = "";
                            id = 12;
                            index = 13;
                            break;

                        case 12:
                            result[index] = value;
                            content = "";
                            id = 13;
                            index = 14;
                            break;

                        case 13:
                            result[index] = value;
                            content = "";
                            id = 14;
                            index = 15;
                            break;

                        case 14:
                            result[index] = value;
                            content = "";
                            id = 15;
                            index = 16;
                            break;

                        case 15:
                            result[index] = value;
                            content = "";
                            id = 16;
                            index = 17;
                            break;

                        case 16:
                            result[index] = value;
                            content = "";
                            id = 17;
                            index = 18;
                            break;

                        case 17:
                            result[index] = value;
                            content = "";
                            id = 18;
                            index = 19;
                            break;

                        case 18:
                            result[index] = value;
                            content = "";
                            id = 19;
                            index = 20;
                            break;

                        case 19:
                            result[index] = value;
                            content = "";
                            id = 20;
                            index = 21;
                            break;

                        case 20:
                            result[index] = value;
                            content = "";
                            id = 21;
                            index = 22;
                            break;

                        case 21:
                            result[index] = value;
                            content = "";
                            id = 22;
                            index = 23;
                            break;

                        case 22:
                            result[index] = value;
                            content = "";
                            id = 23;
                            index = 24;
                            break;

                        case 23:
                            result[index] = value;
                            content = "";
                            id = 24;
                            index = 25;
                            break;

                        case 24:
                            result[index] = value;
                            content = "";
                            id = 25;
                            index = 26;
                            break;

                        case 25:
                            result[index] = value;
                            content = "";
                            id = 26;
                            index = 27;
                            break;

                        case 26:
                            result[index] = value;
                            content = "";
                            id = 27;
                            index = 28;
                            break;

                        case 27:
                            result[index] = value;
                            z = result;
                            break outer;

                        default:
                            result[index] = value;
                            content = "";
                            id = 0;
                            index = 1;
                            break;
                    }

                    break;
                }

                needesDecode = true;
            }
        }
    }

    /**
     * Serializes a full row: five fields under z[7], z[4], z[6], z[2] and z[3], plus a nested
     * object under z[5]. That nested object holds h(), i() and j(), the counters that the
     * recording method increments for the small, big and timeout latency buckets. If a put throws,
     * the stack trace is printed and the object is returned with whatever was added so far.
     */
    private static JSONObject a(cn.jiguang.c.a.e cacheRecord) {
        JSONObject json = new JSONObject();
        try {
            json.put(z[7], cacheRecord.b());
            json.put(z[4], cacheRecord.c());
            json.put(z[6], cacheRecord.d());
            json.put(z[2], cacheRecord.e());
            json.put(z[3], cacheRecord.g());

            JSONObject date = new JSONObject();
            date.put(z[0], cacheRecord.h());
            date.put(z[1], cacheRecord.i());
            date.put(z[8], cacheRecord.j());

            json.put(z[5], date);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return json;
    }

    /**
     * A null context returns at once. b and c do no null check of their own, so this is the guard
     * for both.
     */
    public static void a(Context context) {
        if (context == null)
            return;
        b(context);
        c(context);
    }

    /**
     * Records one result. tag selects the row, latency is compared in the same units as the 1000
     * and 3000 limits, and ret is added into a running column rather than stored alone.
     */
    public static synchronized void a(Context context, int tag, long latency, int ret) {
        cn.jiguang.c.a.c_2 dbManager;
        int bigLatency;
        int smallLatency;
        int timeoutLatency;
        cn.jiguang.d.d_2.e(z[16], z[22]);

        String pkg = j.a(context);
        // Falls back to "" because concatenating null would put the text "null" into the key.
        String uuid = cn.jiguang.c.a.a_2.c() == null ? "" : cn.jiguang.c.a.a_2.c();

        // The parts are joined with no separator. With tag 7, the key is the package name, then
        // "7", then uuid, then the value of cn.jiguang.f.a_2.c().
        String key = "" + pkg + "" + tag + "" + uuid + "" + cn.jiguang.f.a_2.c();

        cn.jiguang.d.d_2.c(z[16], z[26] + key + z[23] + latency);

        bigLatency = 0;
        smallLatency = 0;
        timeoutLatency = 0;

        // Latency buckets are only counted for successful results.
        if (ret == 0) {
            // Boundaries are inclusive on the upper side: 800 gives small=1, 1000 also gives
            // small, 2500 and 3000 give big=1, and 4000 gives timeout=1 with small and big both 0.
            // With a nonzero ret, all three stay 0 whatever the latency.
            if (latency <= 1000) {
                smallLatency = 1;
                bigLatency = 0;
            }
            if (latency > 1000 && latency <= 3000) {
                bigLatency = 1;
                smallLatency = 0;
            }
            if (latency > 3000) {
                timeoutLatency = 1;
            }
        }

        dbManager = cn.jiguang.c.a.c_2.a(context);
        // This do/while runs exactly once and is used as a block that break can leave, so a null
        // store skips straight past it.
        do {
            if (dbManager == null)
                break;

            // If a(true) does not return true, nothing is written and the method returns with a
            // log under z[10].
            if (!dbManager.a(true)) {
                cn.jiguang.d.d_2.i(z[16], z[10]);
                return;
            }

            // When a row already exists for the key, it is read back and updated by adding to each
            // counter.
            if (dbManager.a(key)) {
                cn.jiguang.d.d_2.e(z[16], z[27] + key + z[21]);
                Cursor cursor = null;
                try {
                    cursor = dbManager.b(key);
                    // A null cursor is only logged. It is still passed to a(cursor), and a null
                    // result there falls through to the z[25] log with no update.
                    if (cursor == null) {
                        cn.jiguang.d.d_2.g(z[16], z[28]);
                    }

                    cn.jiguang.c.a.e todayStats = dbManager.a(cursor);
                    if (todayStats != null) {
                        // ret is summed into f(), g() counts calls, h(), i() and j() add the
                        // bucket flags, and k() is rewritten unchanged. Any exception is
                        // swallowed, and the finally block closes the cursor.
                        dbManager.b(
                                key,
                                pkg,
                                uuid,
                                cn.jiguang.f.a_2.c(),
                                "" + tag,
                                todayStats.f() + ret,
                                todayStats.g() + 1,
                                todayStats.h() + smallLatency,
                                todayStats.i() + bigLatency,
                                todayStats.j() + timeoutLatency,
                                todayStats.k() + 0);
                    } else {
                        cn.jiguang.d.d_2.g(z[16], z[25]);
                    }
                } catch (Exception ignored) {
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            } else {
                cn.jiguang.d.d_2.e(z[16], z[27] + key + z[24]);

                // The first result of the key starts the row: ret as the running total, a call
                // count of 1, the three bucket flags and 0 for the last column.
                dbManager.a(
                        key,
                        pkg,
                        uuid,
                        cn.jiguang.f.a_2.c(),
                        "" + tag,
                        ret,
                        1,
                        smallLatency,
                        bigLatency,
                        timeoutLatency,
                        0);
            }
            break;
        } while (true);

        // Runs after the single-pass block in both the insert and the update path.
        if (dbManager != null)
            dbManager.a();
    }

    /**
     * Same as a(JSONObject) without the nested latency object. It is used for the rows returned by
     * c().
     */
    private static JSONObject b(cn.jiguang.c.a.e cacheRecord) {
        JSONObject json = new JSONObject();
        try {
            json.put(z[7], cacheRecord.b());
            json.put(z[4], cacheRecord.c());
            json.put(z[6], cacheRecord.d());
            json.put(z[2], cacheRecord.e());
            json.put(z[3], cacheRecord.g());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return json;
    }

    /**
     * Builds and sends the report. The pieces go in this order: z[11] from cn.jiguang.c.a.a_2.h(),
     * the fixed pair z[19]=z[17], and a formatted time. Then come the two totals from b(true) and
     * b(false), the array of rows from c() under z[9], and the full rows from d() under z[14].
     */
    private synchronized static void b(Context context) {
        // No report is built or sent unless cn.jiguang.c.a.a_2.t() returns true.
        if (!cn.jiguang.c.a.a_2.t()) {
            return;
        }

        JSONObject stats = new JSONObject();
        cn.jiguang.c.a.c_2 dbManager = cn.jiguang.c.a.c_2.a(context);
        Cursor cursor = null;

        try {
            stats.put(z[11], cn.jiguang.c.a.a_2.h());
            stats.put(z[19], z[17]);
            // cn.jiguang.c.a.a_2.b() is read as milliseconds since the epoch and formatted with
            // pattern z[20].
            stats.put(z[18], new SimpleDateFormat(z[20]).format(new Date(cn.jiguang.c.a.a_2.b())));
            // If a(false) does not return true, the method logs z[10] and returns before reading
            // any counters. The finally block still runs.
            if (!dbManager.a(false)) {
                cn.jiguang.d.d_2.i(z[16], z[10]);
                return;
            }

            stats.put(z[12], dbManager.b(true));
            stats.put(z[13], dbManager.b(false));

            JSONArray pendingArray = new JSONArray();
            cursor = dbManager.c();
            if (cursor != null) {
                // The row is read before the first moveToNext, so this depends on c() returning a
                // cursor already placed on a row.
                do {
                    cn.jiguang.c.a.e pendingRecord = dbManager.a(cursor);
                    // A null row, or one for which h.a(row.a()) is true, is logged with z[15] and
                    // left out of the array.
                    if (pendingRecord == null || h.a(pendingRecord.a())) {
                        cn.jiguang.d.d_2.c(z[16], z[15]);
                    } else {
                        pendingArray.put(b(pendingRecord));
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
            stats.put(z[9], pendingArray);

            // Cleared after the explicit close, so the finally block cannot close this first
            // cursor again.
            cursor = null;

            JSONArray resultArray = new JSONArray();
            // A null cursor from d() skips the loop and leaves an empty array under z[14].
            cursor = dbManager.d();
            while (true) {
                if (cursor == null)
                    break;

                do {
                    cn.jiguang.c.a.e cacheRecord = dbManager.a(cursor);
                    if (cacheRecord == null || h.a(cacheRecord.a())) {
                        cn.jiguang.d.d_2.c(z[16], z[15]);
                    } else {
                        resultArray.put(a(cacheRecord));
                    }
                } while (cursor.moveToNext());
                cursor.close();
                break;
            }
            stats.put(z[14], resultArray);

            dbManager.a();
            // The report is handed on only after both arrays are built. Any exception before this
            // line means p.a is not called.
            p.a(context, stats);
        } catch (JSONException ex) {
            // Both catch branches log under z[16] with an empty message and print the trace, so a
            // failed report leaves nothing behind.
            cn.jiguang.d.d_2.i(z[16], "");
            ex.printStackTrace();
        } catch (Exception ex) {
            cn.jiguang.d.d_2.i(z[16], "");
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (dbManager != null)
                dbManager.a();
        }
    }

    /**
     * a(Context) calls this after b, whether or not b built a report. It calls a(true), ignores
     * its result, then calls b() and a() on the same store.
     */
    private synchronized static void c(Context context) {
        cn.jiguang.c.a.c_2 dbManager = cn.jiguang.c.a.c_2.a(context);
        if (dbManager != null) {
            dbManager.a(true);
            dbManager.b();
            dbManager.a();
        }
    }
}
