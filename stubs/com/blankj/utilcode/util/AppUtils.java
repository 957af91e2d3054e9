/*
 * Stand-in for utilcode 1.2x (AppUtils): the app's version name from PackageManager, and the
 * system installer opened on an APK file (shared through the app's FileProvider
 * "<package>.fileprovider").
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class AppUtils {

    public static String getAppVersionName() {
        Application app = Utils.getApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void installApp(String filePath) {
        Application app = Utils.getApp();
        // No check here that the file exists, while utilcode's installApp returns without doing
        // anything for a missing file.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(intent);
    }
}
