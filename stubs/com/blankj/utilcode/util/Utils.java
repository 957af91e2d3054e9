/*
 * Stand-in for utilcode 1.2x (Utils): holds the Application that PermissionUtils and AppUtils
 * work with. The app's Application calls init(this) first.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        // This is null before init in this stub, unlike utilcode, which finds the Application
        // itself.
        return app;
    }
}
