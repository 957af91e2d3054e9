/*
 * Sends debug and error messages to Logcat, all under one fixed tag.
 */
package com.altanex.widget.refreshview.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
