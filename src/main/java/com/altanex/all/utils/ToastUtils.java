/*
 * Every public method ends in the private helper, which builds a toast and shows it at once.
 */
package com.altanex.all.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast calls. The names differ by caller; showLong stays up longer, all others are
 * short.
 */
public class ToastUtils {

    /**
     * Toast.makeText must run on a thread with a Looper, normally the main thread. No handle is
     * returned, so the toast can't be cancelled early.
     */
    private static void toast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void show(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    public static void showMessage(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showTip(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showNotice(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * The warning, error and success variants give the same short toast as show; nothing in the
     * styling sets them apart.
     */
    public static void showWarning(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showWarningToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showSuccessToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }
}
