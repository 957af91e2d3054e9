/*
 * Sends the user to this app's details screen in the system settings.
 */
package com.altanex.all.utils;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

public class PermissionUtils2 {

    /**
     * Opens this app's page in the system settings, where a permission denied for good can be
     * granted by hand. Callers pass no context, so the application utilcode holds is used.
     */
    public static void openAppSettings() {
        Application app = Utils.getApp();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme tells the settings screen which app to open.
        intent.setData(Uri.parse("package:" + app.getPackageName()));
        // The application is not an activity, so starting an activity from it needs NEW_TASK;
        // without it, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
