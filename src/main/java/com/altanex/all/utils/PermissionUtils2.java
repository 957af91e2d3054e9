package com.altanex.all.utils;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtils2 {

    /**
     * Opens this app's page in the system settings, where a permission denied for good can be
     * granted by hand. Callers pass no context, so the running application is used.
     */
    public static void openAppSettings() {
        Application app = currentApplication();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + app.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
