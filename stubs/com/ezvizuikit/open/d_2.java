/*
 * Stand-in for the EZVIZ UIKit SDK (kit setup, as the code names it: d_2): keeps the debug flag,
 * application, app key and access token it is given; EZUIPlayer plays only once app key and
 * access token are set.
 */
package com.ezvizuikit.open;

import android.app.Application;

public class d_2 {
    private static boolean debug;
    private static Application application;
    static String appKey;
    static String accessToken;

    public static void a(boolean debug) {
        d_2.debug = debug;
    }

    public static void a(Application application, String appKey) {
        d_2.application = application;
        d_2.appKey = appKey;
    }

    public static void b(String accessToken) {
        d_2.accessToken = accessToken;
    }
}
