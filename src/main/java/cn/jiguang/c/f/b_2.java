/*
 * Collects device identifiers into one shared instance and exposes them through getters.
 * a(Context) runs the collection in b(Context) the first time it gets a non-null context, while b
 * can be called directly to refresh. b reads several lookups, replaces unusable values with a
 * single space, and hands eth, imsi and mac to cn.jiguang.c.a.a_2. It then joins the values into f
 * with separator z[3]. c(Context) separately reads one stored byte and caches it in h_3.
 */
package cn.jiguang.c.f;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jiguang.api.SdkType;
import cn.jiguang.c.d.s;
import cn.jiguang.f.h;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    private static final String[] z;

    // Decodes the obfuscated string table.
    static {
        // Uses the same position-keyed XOR scheme as the sibling tables, with keys 90, 86, 58, 58
        // and 11. id walks from -1 through 5, so seven strings fill result[0] to result[6] in
        // order, and z is assigned only with the last one.
        String[] result = new String[7];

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
                                key = 90;
                                break;

                            case 1:
                                key = 86;
                                break;

                            case 2:
                                key = 58;
                                break;

                            case 3:
                                key = 58;
                                break;

                            default:
                                key = 11;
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

    private static b_2 i;
    /**
     * Holds the previous result of cn.jiguang.f.a_2.e, which b passes back as its second argument.
     * On the first refresh that argument is therefore null.
     */
    private String c;
    private String b;
    private String d;
    private String g;
    private String e;
    private String f;
    /**
     * Set to true only after a(Context) has run b with a non-null context.
     */
    private transient AtomicBoolean a = new AtomicBoolean(false);
    /**
     * Holds the last byte read by c(Context). It starts at 0 and keeps its old value when a read
     * yields no Byte.
     */
    private byte h_3 = 0;

    private b_2() {
    }

    public static b_2 e() {
        if (i == null) {
            i = new b_2();
        }

        return i;
    }

    /**
     * A null context is ignored and leaves the flag false, so a later call with a real context
     * still collects.
     */
    public final void a(Context context) {
        if ((!this.a.get()) && (context != null)) {
            b(context);
            this.a.set(true);
        }
    }

    /**
     * f stays null until b has run with a non-null context.
     */
    public final String c() {
        return this.f;
    }

    public final String d() {
        return this.g;
    }

    public final String a() {
        return this.d;
    }

    public final String b() {
        return this.e;
    }

    /**
     * A null context only logs z[0] under tag z[4] and returns before any field changes.
     */
    public final void b(Context context) {
        if (context == null) {
            cn.jiguang.d.d_2.h(z[4], z[0]);
            return;
        }

        c = cn.jiguang.f.a_2.e(context, this.c);
        try {
            b = Settings.Secure.getString(context.getContentResolver(), z[2]);
        } catch (Exception ignored) {
        }

        // After this check b is never null: a thrown or empty lookup leaves it as "".
        if (TextUtils.isEmpty(b)) {
            b = "";
        }

        d = s.a(context);
        g = s.b(context);
        cn.jiguang.c.d.b_2.a();

        // Concatenates the three SdkType lookups, each called with " " as its second argument, and
        // passes the result to cn.jiguang.f.a_2.a to produce e.
        String sdkDeviceId = cn.jiguang.c.d.b_2.d(SdkType.JPUSH.name(), " ") + "";
        sdkDeviceId += cn.jiguang.c.d.b_2.d(SdkType.JANALYTICS.name(), " ") + "";
        sdkDeviceId += cn.jiguang.c.d.b_2.d(SdkType.JSHARE.name(), " ");

        this.e = cn.jiguang.f.a_2.a(context, sdkDeviceId);

        String imei = cn.jiguang.f.a_2.h(context);
        String imsi = cn.jiguang.f.a_2.g(context);
        String mac = cn.jiguang.f.a_2.c(context, " ");
        String eth = cn.jiguang.f.a_2.e(context, " ");
        String serial = Build.SERIAL;
        // Any value for which h.a returns true becomes a single space, so each slot of f still
        // holds text between separators.
        if (h.a(imei)) {
            imei = " ";
        }

        if (h.a(imsi)) {
            imsi = " ";
        }

        if (h.a(mac)) {
            mac = " ";
        }

        if (h.a(eth)) {
            eth = " ";
        }

        // serial is also blanked when it equals z[1], ignoring case.
        if (h.a(serial) || z[1].equalsIgnoreCase(serial)) {
            serial = " ";
        }

        // These receive the values after blanking, so they may get " " instead of a lookup result.
        cn.jiguang.c.a.a_2.k(eth);
        cn.jiguang.c.a.a_2.l(imsi);
        cn.jiguang.c.a.a_2.m(mac);

        // Fixed order: cn.jiguang.f.a_2.a, imei, eth, imsi, mac, serial. Five z[3] separators
        // always give six slots.
        f = "";
        f += cn.jiguang.f.a_2.a + z[3];
        f += imei + z[3];
        f += eth + z[3];
        f += imsi + z[3];
        f += mac + z[3];
        f += serial;
    }

    /**
     * Reads a list under the JPUSH type name with arguments 16, z[6] and 1, and keeps only a first
     * element that is a Byte. It then logs and returns the cached h_3, which may be the earlier
     * value.
     */
    public final byte c(Context context) {
        ArrayList<Object> arrayList = cn.jiguang.c.d.b_2.a().a(context, SdkType.JPUSH.name(), 16, z[6], 1);
        Object value = arrayList.size() > 0 ? arrayList.get(0) : null;

        if ((value != null) && ((value instanceof Byte)))
            h_3 = ((Byte) value).byteValue();

        cn.jiguang.d.d_2.a(z[4], z[5] + h_3);
        return h_3;
    }
}
